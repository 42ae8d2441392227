/*
 * Keeps a popup window vertically aligned with an anchor view while the view tree scrolls. The
 * constructor captures the anchor, popup, position code, window layout params, offset, scope and
 * window manager. Each onScrollChanged call then recomputes layoutParams.y from the anchor's
 * visible on-screen rectangle and hands the updated params, inside a new xl1, to g73.C. Nothing
 * happens when the anchor has no visible area or the popup has no window token.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import ads_mobile_sdk.cy0;
import ads_mobile_sdk.xl1;
import ads_mobile_sdk.zl1;

public final class AnchoredPopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout anchorView;
    public final cy0 popupView;
    public final String position;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final zl1 scope;
    public final WindowManager windowManager;

    public AnchoredPopupScrollListener(
            FrameLayout anchorView,
            cy0 popupView,
            String position,
            WindowManager.LayoutParams layoutParams,
            int offset,
            zl1 scope,
            WindowManager windowManager) {

        this.anchorView = anchorView;
        this.popupView = popupView;
        this.position = position;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.scope = scope;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        if (this.anchorView.getGlobalVisibleRect(rect)) {
            cy0 popup = this.popupView;
            if (popup.getWindowToken() != null) {

                // Position codes "1" and "2" align to the anchor's bottom edge and any other code
                // to its top; e.g. a bottom of 900 with offset 40 gives y 860.
                if ("1".equals(this.position) || "2".equals(this.position)) {
                    this.layoutParams.y = rect.bottom - this.offset;
                } else {
                    this.layoutParams.y = rect.top - this.offset;
                }

                g73.C(
                        this.scope.e,
                        null,
                        null,
                        new xl1(this.windowManager, popup, this.layoutParams, null, 1),
                        3);
            }
        }
    }
}
