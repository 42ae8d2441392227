/*
 * Tracks saved-state flags for an owner and hooks into the owner's lifecycle once. attach requires
 * the lifecycle to still be INITIALIZED and not yet attached. It then runs the restart callback,
 * adds an ii0 observer bound to this controller, and sets attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateController {
    public boolean attached;
    public Bundle savedState;
    public boolean restored;
    public final hy1 owner;
    public final d restartCallback;
    public final zx1 store;
    public final LinkedHashMap restorer;
    public boolean canBeRestored;

    public SavedStateController(hy1 owner, d restartCallback) {
        this.owner = owner;
        this.restartCallback = restartCallback;
        this.store = new zx1(2);
        this.restorer = new LinkedHashMap();
        this.canBeRestored = true;
    }

    public final void attach() {
        // Each failed check returns right after Checks.fail, leaving every field unchanged.
        if (((k11) this.owner.getLifecycle()).h != z01.INITIALIZED) {
            Checks.fail("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (this.attached) {
            Checks.fail("SavedStateRegistry was already attached.");
            return;
        }
        this.restartCallback.invoke();
        this.owner.getLifecycle().a(new ii0(2, this));
        // attached is set last, so if invoke or the observer registration throws, it stays false.
        this.attached = true;
    }
}
