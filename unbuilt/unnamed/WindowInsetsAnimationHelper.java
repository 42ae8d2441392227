/*
 * Chooses the insets animation implementation by API level. From 30 the platform animation is
 * wrapped in InsetsAnimationApi30, and below that InsetsAnimationCompat is built from the same
 * three arguments. Callback registration follows the same split.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import com.cyvetor.tlstunnel.R;

public final class WindowInsetsAnimationHelper {

    public InsetsAnimationImpl impl;

    public WindowInsetsAnimationHelper(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsAnimationApi30(WindowInsetsAnimationFactory.create(i, interpolator, j));
        } else {
            impl = new InsetsAnimationCompat(i, interpolator, j);
        }
    }

    public static void setWindowInsetsAnimationCallback(View view, DelegatingCallback delegatingCallback) {
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsAnimationApi30.setCallback(view, delegatingCallback);
        } else {
            InsetsCallbackListener listener = new InsetsCallbackListener(view, delegatingCallback);
            view.setTag(R.id.tag_window_insets_animation_callback, listener);
            // Below API 30 the listener is always stored under the callback tag. It is installed
            // as the apply-insets listener only when neither of the other two tags is set.
            if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                    && view.getTag(R.id.tag_on_apply_window_listener) == null) {
                view.setOnApplyWindowInsetsListener(listener);
            }
        }
    }

}
