/*
 * Adapts the platform window-insets callback to an InsetsListener that works on CompatInsets,
 * converting its result back to WindowInsets. Below API 30 it also calls wj2.a with the target
 * view, skips storing insets equal to the last ones, and requests a new insets pass after each
 * changed value.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View targetView;

    public final InsetsListener listener;

    /**
     * Last insets passed to the listener after a change; null until the first callback, so the
     * first call always counts as changed.
     */
    public CompatInsets lastInsets;
    public InsetsListenerAdapter(View view, InsetsListener listener)
    {
        this.targetView = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets)
    {
        CompatInsets compatInsets = CompatInsets.of(view, insets);
        int sdk = Build.VERSION.SDK_INT;

        if (sdk < 30)
        {
            wj2.a(insets, this.targetView);

            // Unchanged insets are handed to the listener without being stored again
            if (compatInsets.equals(this.lastInsets))
            {
                return this.listener.onApplyInsets(view, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        CompatInsets result = this.listener.onApplyInsets(view, compatInsets);
        if (sdk >= 30)
        {
            return result.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewTags.viewMap;
        // Reached only below API 30 after lastInsets was updated; if the requested pass delivers
        // equal insets, the early return above handles it without requesting again.
        InsetsRequester.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
