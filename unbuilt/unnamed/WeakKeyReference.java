/*
 * Weakly refers to a target while holding a strong reference to a separate key.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference {
    public final Object key;

    public WeakKeyReference(ReferenceTarget target, Object key) {
        super(target);
        this.key = key;
    }
}
