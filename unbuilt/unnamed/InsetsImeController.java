/*
 * Hides the soft keyboard for the attached view. When the view has a WindowInsetsController, it
 * registers a ControllableInsetsListener that shares an AtomicBoolean. If the flag is still unset
 * after registration, it also hides the keyboard through InputMethodManager. It then removes the
 * listener and asks the controller to hide the IME inset. With no view or no controller, it falls
 * back to ImeController's own hideInputMethod.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsImeController extends ImeController {

    /**
     * May be null; the superclass path is then used.
     */
    public View view;

    public InsetsImeController(Object host, byte kind) {
        super(host, kind);
    }

    @Override
    public final void hideInputMethod() {
        View view = this.view;
        WindowInsetsController controller = null;
        if (view != null) {
            // getWindowInsetsController can return null, for example when the view is not
            // attached, which also leads to the fallback.
            controller = view.getWindowInsetsController();
        }
        if (controller != null) {
            // the listener may set the flag while it is registered; if it stays unset,
            // the keyboard is also hidden through the input method manager
            AtomicBoolean flag = new AtomicBoolean(false);
            ControllableInsetsListener listener = new ControllableInsetsListener(flag);
            controller.addOnControllableInsetsChangedListener(listener);
            if (!flag.get() && view != null) {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService("input_method");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            controller.removeOnControllableInsetsChangedListener(listener);
            // Runs whether or not the InputMethodManager path was taken.
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideInputMethod();
        }
    }
}
