/*
 * Implements menu-close, menu-open and window-insets callbacks for a WindowDelegate, reading and
 * writing the delegate's fields. When a menu closes it closes the panel that owns it, and when a
 * menu opens it forwards the event to the window callback. When insets arrive it sets the action
 * mode view's margins, and it keeps a status guard view sized to the top margin. The int kind
 * picks between two variants of the menu callbacks, 2 and everything else; onApplyInsets ignores
 * it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.cyvetor.tlstunnel.R;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class DelegateCallbacks implements MenuCloseListener, InsetsListener, MenuOpenListener {
    /**
     * 2 selects the action-menu variant of the menu callbacks; any other value selects the panel
     * variant.
     */
    public final int kind;
    public final WindowDelegate delegate;

    public DelegateCallbacks(final WindowDelegate delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Panel variant: a submenu is replaced by its root menu, then the panel holding that root is
     * found by a linear search. Closing a submenu reports the root through onPanelClosed and calls
     * closePanel with true, while closing a root passes allMenusAreClosing through.
     */
    @Override
    public void onMenuClosed(MenuModel menu, final boolean allMenusAreClosing) {
        final int kind = this.kind;
        final WindowDelegate delegate = this.delegate;
        switch (kind) {
            default: {
                final MenuModel rootMenu = menu.getRootMenu();
                final boolean isSubMenu = rootMenu != menu;
                if (isSubMenu) {
                    menu = rootMenu;
                }
                final PanelState[] panels = delegate.panels;
                // A null panels array behaves like an empty one, so the search ends with panel
                // null and nothing is closed.
                final int n = (panels != null) ? panels.length : 0;
                int i = 0;
                PanelState panel;
                // Find the panel that owns this menu.
                while (true) {
                    if (i >= n) {
                        panel = null;
                        break;
                    }
                    panel = panels[i];
                    if (panel != null && panel.menu == menu) {
                        break;
                    }
                    ++i;
                }
                if (panel != null) {
                    if (isSubMenu) {
                        delegate.onPanelClosed(panel.featureId, panel, rootMenu);
                        delegate.closePanel(panel, true);
                    }
                    else {
                        delegate.closePanel(panel, allMenusAreClosing);
                    }
                }
                return;
            }
            // Action-menu variant: there is no panel lookup; the menu goes straight to
            // closeActionMenu.
            case 2: {
                delegate.closeActionMenu(menu);
                return;
            }
        }
    }

    /**
     * Places the action mode view below the top inset and keeps the status guard filling that
     * space. It then dispatches the insets, with the top consumed when the guard is shown and
     * action mode does not overlay.
     */
    @Override
    public InsetsData onApplyInsets(View viewGroup, final InsetsData insets) {
        // Kept so the end of the method can tell whether the top inset changed and the insets need
        // replacing.
        final int originalTop = insets.getTopInset();
        final WindowDelegate delegate = this.delegate;
        final Context context = delegate.context;
        int newTop = insets.getTopInset();
        final View actionModeView = delegate.actionModeView;
        boolean showStatusGuard;
        // Without an action mode view that has margin layout params, no layout is done and the
        // guard is hidden below.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)delegate.actionModeView.getLayoutParams();
            boolean layoutChanged;
            if (delegate.actionModeView.isShown()) {
                // The two Rects are allocated once and reused on later inset passes.
                if (delegate.tempRect == null) {
                    delegate.tempRect = new Rect();
                    delegate.tempRectOut = new Rect();
                }
                final Rect insetsRect = delegate.tempRect;
                final Rect outRect = delegate.tempRectOut;
                // The fit call below is expected to adjust insetsRect in place; its top, left and
                // right are read afterwards as the new margins.
                insetsRect.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset());
                final ViewGroup subDecor = delegate.subDecor;
                final int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 29) {
                    final boolean initialized = FitSystemWindowsHelper.initialized;
                    FitSystemWindowsApi29.computeFitSystemWindows((View)subDecor, insetsRect, outRect);
                }
                else {
                    // Older platforms: call the hidden View method via reflection.
                    if (!FitSystemWindowsHelper.initialized) {
                        // The flag is set before the lookup, so a missing method is looked up only
                        // once; if getDeclaredMethod throws, computeMethod is not assigned, and
                        // the invoke is skipped while it is null.
                        FitSystemWindowsHelper.initialized = true;
                        try {
                            if (!(FitSystemWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class)).isAccessible()) {
                                FitSystemWindowsHelper.computeMethod.setAccessible(true);
                            }
                        }
                        catch (NoSuchMethodException ex) {}
                    }
                    final Method computeMethod = FitSystemWindowsHelper.computeMethod;
                    if (computeMethod != null) {
                        try {
                            // Any exception from the reflective call is ignored; the margins then
                            // come from whatever insetsRect holds.
                            computeMethod.invoke(subDecor, insetsRect, outRect);
                        }
                        catch (Exception ex2) {}
                    }
                }
                final int top = insetsRect.top;
                final int left = insetsRect.left;
                final int right = insetsRect.right;
                final ViewGroup decor = delegate.subDecor;
                final WeakHashMap viewMap = ViewTags.viewMap;
                final InsetsData rootInsets = RootInsetsApi23.getRootInsets(decor);
                int guardLeft;
                // The guard's side margins come from the root view's insets, or 0 when none are
                // available.
                if (rootInsets == null) {
                    guardLeft = 0;
                }
                else {
                    guardLeft = rootInsets.getLeftInset();
                }
                int guardRight;
                if (rootInsets == null) {
                    guardRight = 0;
                }
                else {
                    guardRight = rootInsets.getRightInset();
                }
                boolean marginsChanged = false;
                // Margins are written only when they differ, and marginsChanged records it so
                // setLayoutParams runs only on a real change.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                // The guard is created the first time a positive top margin appears. It starts
                // GONE, spans the full width (-1) and is as tall as the top margin, with gravity
                // 51 (top and left), and it is appended as the sub-decor's last child. For
                // example, a 63 px top margin gives a 63 px guard.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = new View(context);
                    delegate.statusGuard.setVisibility(8);
                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = guardLeft;
                    layoutParams.rightMargin = guardRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, (ViewGroup.LayoutParams)layoutParams);
                }
                else {
                    // An existing guard is resized when its height or side margins differ; when
                    // top is 0 this shrinks it to zero height rather than removing it.
                    final View existingGuard = delegate.statusGuard;
                    if (existingGuard != null) {
                        final ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams)existingGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != guardLeft || guardParams.rightMargin != guardRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = guardLeft;
                            guardParams.rightMargin = guardRight;
                            delegate.statusGuard.setLayoutParams((ViewGroup.LayoutParams)guardParams);
                        }
                    }
                }
                final View statusGuard = delegate.statusGuard;
                // The guard counts as shown whenever it exists, even at zero height.
                showStatusGuard = (statusGuard != null);
                // Its colour is chosen only while it is not yet visible, from the window's UI
                // flags checked below.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    final View guardView = delegate.statusGuard;
                    int color;
                    // 0x2000: light status bar requested
                    if ((guardView.getWindowSystemUiVisibility() & 0x2000) != 0x0) {
                        color = ContextColors.getColor(context, R.color.abc_decor_view_status_guard_light);
                    }
                    else {
                        color = ContextColors.getColor(context, R.color.abc_decor_view_status_guard);
                    }
                    guardView.setBackgroundColor(color);
                }
                // With a shown guard and a non-overlay action mode, the guard absorbs the top
                // inset, so the insets dispatched below get a top of 0.
                if (!delegate.overlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
                layoutChanged = marginsChanged;
            }
            else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showStatusGuard = false;
                layoutChanged = true;
            }
            else {
                showStatusGuard = false;
                layoutChanged = false;
            }
            if (layoutChanged) {
                delegate.actionModeView.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
            }
        }
        else {
            showStatusGuard = false;
        }
        // The guard's visibility is set on every pass, to VISIBLE (0) or GONE (8), so it hides
        // again when action mode goes away.
        final View guard = delegate.statusGuard;
        if (guard != null) {
            int visibility;
            if (showStatusGuard) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            guard.setVisibility(visibility);
        }
        // New insets are built only when the top changed: for example, a 63 px top with the guard
        // shown becomes (left, 0, right, bottom); otherwise the original insets pass through
        // unchanged.
        return ViewTags.dispatchApplyInsets(viewGroup, originalTop != newTop ? insets.replaceInsets(insets.getLeftInset(), newTop, insets.getRightInset(), insets.getBottomInset()) : insets);
    }

    /**
     * Both variants always return true. The panel variant notifies the window callback only for a
     * root menu while the delegate has an action bar and is not destroyed; the action-menu variant
     * notifies for any menu whenever a callback exists.
     */
    @Override
    public boolean onSubMenuOpened(final MenuModel menu) {
        final int kind = this.kind;
        final WindowDelegate delegate = this.delegate;
        switch (kind) {
            default: {
                if (menu == menu.getRootMenu() && delegate.hasActionBar) {
                    final Window.Callback callback = delegate.window.getCallback();
                    if (callback != null && !delegate.isDestroyed) {
                        // 108: action bar feature id
                        callback.onMenuOpened(108, menu);
                    }
                }
                return true;
            }
            case 2: {
                final Window.Callback callback2 = delegate.window.getCallback();
                if (callback2 != null) {
                    callback2.onMenuOpened(108, menu);
                    return true;
                }
                return true;
            }
        }
    }
}
