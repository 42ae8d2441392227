/*
 * Lets a Toolbar show one menu item's action view in place of its other children.
 * expandItemActionView moves the item's view into the toolbar and parks every other child in the
 * list E, except toolbar.a and views of type 2. collapseItemActionView reverses this. expandedItem
 * records the item currently shown, and updateMenuView and initForMenu collapse it when the menu
 * no longer holds that item or is replaced. Saved state, submenus and action-item flagging are
 * left as no-ops.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresentation {
    public final Toolbar toolbar;
    public MenuModel menuBuilder;
    public MenuItemModel expandedItem;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        // Collapses the expanded item unless the current menu still holds that exact object; a
        // null menu also leads to a collapse.
        if (this.expandedItem != null) {
            MenuModel menu = this.menuBuilder;
            if (menu != null) {
                int size = menu.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menuBuilder.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        // Notifies an ExpandableActionView before removing it, then re-adds the parked views.
        // Expand stored them last child first, so walking E backwards restores their original
        // order.
        View actionView = toolbar.i;
        if (actionView instanceof ExpandableActionView) {
            ((CollapsibleViewWrapper) (ExpandableActionView) actionView).wrappedView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.i);
        toolbar.removeView(toolbar.h);
        toolbar.i = null;
        ArrayList hiddenViews = toolbar.E;
        for (int index = hiddenViews.size() - 1; index >= 0; index--) {
            toolbar.addView((View) hiddenViews.get(index));
        }
        hiddenViews.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.h.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.h);
            }
            toolbar.addView(toolbar.h);
        }
        View actionView = item.getActionView();
        toolbar.i = actionView;
        this.expandedItem = item;
        ViewParent actionParent = actionView.getParent();
        if (actionParent != toolbar) {
            if (actionParent instanceof ViewGroup) {
                ((ViewGroup) actionParent).removeView(toolbar.i);
            }
            ToolbarLayoutParams layoutParams = Toolbar.h();
            // Keeps the vertical gravity bits (mask 112) of toolbar.n and adds Gravity.START
            // (8388611). The view is given type 2 so the loop below keeps it.
            layoutParams.gravity = (toolbar.n & 112) | 8388611;
            layoutParams.viewType = 2;
            toolbar.i.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.i);
        }
        // Walks backwards so that removeViewAt does not shift indexes still to be visited.
        for (int childIndex = toolbar.getChildCount() - 1; childIndex >= 0; childIndex--) {
            View childAt = toolbar.getChildAt(childIndex);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childIndex);
                toolbar.E.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.menu.onItemsChanged(false);
        View expandedView = toolbar.i;
        if (expandedView instanceof ExpandableActionView) {
            ((CollapsibleViewWrapper) (ExpandableActionView) expandedView).wrappedView.onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        MenuItemModel item;
        MenuModel current = this.menuBuilder;
        // The old menu's expanded item is collapsed before the new menu is stored.
        if (!(current == null || (item = this.expandedItem) == null)) {
            current.collapseItem(item);
        }
        this.menuBuilder = menu;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }
}
