/*
 * One global-layout listener class serves five kinds of owner, chosen by the kind fixed at
 * construction: 0 a DropdownSpinner, 1 a SpinnerDropdown, 2 a CascadingPopup, 3 a NavigationView,
 * and any other value a SingleMenuPopup. The target must have the type its kind expects, or the
 * cast throws ClassCastException. Kinds 1, 2 and the default keep a showing popup in step with its
 * anchor, either by showing it again or by dismissing it. Kind 0 shows once and unregisters
 * itself, and kind 3 recomputes which inset foregrounds the navigation view draws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public final class GlobalLayoutRouter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object target = this.target;
        int index = 0;
        switch (kind) {
            case 0:
                DropdownSpinner spinner = (DropdownSpinner) target;
                // Shows the popup only if it is not already up, then removes this listener so
                // later layout passes do nothing.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                SpinnerDropdown dropdown = (SpinnerDropdown) target;
                View spinnerView = dropdown.spinnerView;
                // A detached or fully hidden spinner dismisses the dropdown; otherwise the width
                // is recomputed before show() is called again.
                if (!spinnerView.isAttachedToWindow() || !spinnerView.getGlobalVisibleRect(dropdown.visibleRect)) {
                    dropdown.dismiss();
                    return;
                }
                dropdown.computeContentWidth();
                dropdown.show();
                return;
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) target;
                ArrayList showingMenus = cascadingPopup.showingMenus;
                if (cascadingPopup.isShowing()) {
                    // Acts only while showing and only when the first shown menu's window is not
                    // modal. A missing or hidden anchor dismisses the whole cascade; otherwise
                    // each shown menu window is shown again in list order.
                    if (showingMenus.size() > 0 && !((ShownMenuInfo) showingMenus.get(0)).window.modal) {
                        View anchor = cascadingPopup.shownAnchorView;
                        if (anchor == null || !anchor.isShown()) {
                            cascadingPopup.dismiss();
                            return;
                        }
                        int size = showingMenus.size();
                        while (index < size) {
                            ((ShownMenuInfo) showingMenus.get(index)).window.show();
                            index++;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NavigationView navigationView = (NavigationView) target;
                // The screen position is written into the array l; atTop holds when the view's top
                // is at screen y 0.
                int[] location = navigationView.l;
                navigationView.getLocationOnScreen(location);
                boolean atTop = location[1] == 0;
                NavigationPresenter presenter = navigationView.i;
                if (presenter.behindStatusBar != atTop) {
                    presenter.behindStatusBar = atTop;
                    int topPadding = 0;
                    // The menu gets topPaddingDefault only when the header has no children and the
                    // view is at the top, e.g. an empty header at y 0. Padding is only reset when
                    // atTop flips.
                    if (!(presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar)) {
                        topPadding = presenter.topPaddingDefault;
                    }
                    View menuView = presenter.menuView;
                    menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
                }
                boolean atRight = true;
                navigationView.setDrawTopInsetForeground(atTop && navigationView.o);
                boolean rtl = navigationView.getLayoutDirection() == 1;
                int left = location[0];
                // The left inset is drawn when the left edge or the right edge is at x 0 and the
                // flag chosen by direction is set: r for right-to-left, q otherwise.
                navigationView.setDrawLeftInsetForeground((left == 0 || navigationView.getWidth() + left == 0)
                        && (rtl ? navigationView.r : navigationView.q));
                Context context = navigationView.getContext();
                Activity activity;
                // Unwraps ContextWrapper layers until an Activity turns up; a non-wrapper context
                // ends with null, and the bottom and right insets are then left untouched.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    Rect bounds = ComparisonUtils.getWindowBounds(activity);
                    // Example: window height 2400 and view height 2300 at y 100 gives 2400 - 2300
                    // = 100, so atBottom is true.
                    boolean atBottom = bounds.height() - navigationView.getHeight() == location[1];
                    Window window = activity.getWindow();
                    int navigationBarColor = 0;
                    // From API 35 the color is not read and stays 0, so its alpha is 0 and the
                    // bottom inset is never drawn.
                    if (Build.VERSION.SDK_INT < 35) {
                        navigationBarColor = window.getNavigationBarColor();
                    }
                    boolean navigationBarVisible = Color.alpha(navigationBarColor) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && navigationBarVisible && navigationView.p);
                    // Example: window width 1080 and view width 300 at x 780 gives 1080 - 300 =
                    // 780, so atRight stays true.
                    if (bounds.width() != location[0] && bounds.width() - navigationView.getWidth() != location[0]) {
                        atRight = false;
                    }
                    navigationView.setDrawRightInsetForeground(atRight && (rtl ? navigationView.q : navigationView.r));
                    return;
                }
                return;
            default:
                // Same rule as kind 2 for a single popup window.
                SingleMenuPopup menuPopup = (SingleMenuPopup) target;
                PopupListWindow popupWindow = menuPopup.popup;
                if (menuPopup.isShowing() && !popupWindow.modal) {
                    View shownAnchor = menuPopup.shownAnchorView;
                    if (shownAnchor == null || !shownAnchor.isShown()) {
                        menuPopup.dismiss();
                        return;
                    } else {
                        popupWindow.show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
