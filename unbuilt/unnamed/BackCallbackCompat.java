/*
 * Registers and unregisters back-press callbacks on an activity's OnBackInvokedDispatcher, taking
 * dispatcher and callback as plain Objects that Checks casts back.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Wraps the handler in a BackCallbackAdapter and returns it; keep that object, since
     * unregisterBackCallback needs the same instance.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackPressHandler handler) {
        BackCallbackAdapter callback = new BackCallbackAdapter(0, handler);
        // 1000000 is the overlay priority.
        Checks.asDispatcher(dispatcher).registerOnBackInvokedCallback(1000000, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = Checks.asCallback(callback);
        Checks.asDispatcher(dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
