/*
 * One click listener class whose type field picks what the click does to its target, which is cast
 * to a different class in each case. The ClickableAction constructor sets type 8, which has no
 * case of its own and falls to the default branch, as does any type outside 0 to 7. The cases
 * cover finishing a mode, dialog buttons, cancel on outside touch, a two-state toggle, two menu
 * item paths, a preference and a toolbar.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.Objects;

public final class DispatchingClickListener implements android.view.View.OnClickListener {
    public final Object target;

    public final int type;

    public DispatchingClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public DispatchingClickListener(ClickableAction action) {
        type = 8;
        Objects.requireNonNull(action);
        this.target = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        switch(kind) {
            default:
            {
                ClickableAction action = (ClickableAction) this.target;
                action.perform();
                return;
            }
            case 1:
            {
                DialogButtonController controller = (DialogButtonController) target;
                Message m = null;
                if(view == controller.positiveButton && controller.positiveMessage != null) {
                    // Message.obtain copies the stored message, so the template stays reusable for
                    // later clicks.
                    m = Message.obtain(controller.positiveMessage);
                } else {
                    if(view == controller.negativeButton && controller.negativeMessage != null) {
                        m = Message.obtain(controller.negativeMessage);
                    } else {
                        if (view == controller.neutralButton && controller.neutralMessage != null) {
                            m = Message.obtain(controller.neutralMessage);
                        }
                    }
                }

                if(m != null) {
                    m.sendToTarget();
                }

                // Sent after every click on this listener, whichever view was clicked, even when
                // no button message matched.
                Message dialogMessage = controller.handler.obtainMessage(1, controller.dialog);
                dialogMessage.sendToTarget();
                return;
            }
            case 0:
            {
                ContextModeController mode = (ContextModeController) target;
                mode.finish();
                return;
            }
            case 2:
            {
                SheetDialog dialog = (SheetDialog) target;
                if(dialog.cancelable && dialog.isShowing()) {
                    // The window attribute is read once and cached, defaulting to true when the
                    // theme does not set it; later clicks use the cached value.
                    if(!dialog.canceledOnTouchOutsideSet) {
                        TypedArray array = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }

                    if(dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }

                return;
            }
            case 3:
            {
                StateToggleController toggle = (StateToggleController) target;
                int state = toggle.state;
                // Only states 1 and 2 swap; any other state is left as is, but the view is still
                // refreshed.
                if(state == 2) {
                    toggle.setState(1);
                } else {
                    if(state == 1) {
                        toggle.setState(2);
                    }
                }

                toggle.updateView(toggle.getView());
                return;
            }
            case 4:
            {
                MenuEntry data = ((MenuItemView) view).getItemData();
                NavigationItemsView itemView = (NavigationItemsView) target;
                boolean handled = itemView.menuController.menu.performItemAction(data, itemView.presenter, 0);
                // A checkable item is marked checked when the action was not handled or when the
                // item already reports checked.
                if(data != null && data.isCheckable() && (!handled || data.isChecked())) {
                    itemView.setCheckedItem(data);
                }

                return;
            }
            case 5:
            {
                NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                NavMenuPresenter presenter = (NavMenuPresenter) target;
                NavMenuAdapter update = presenter.adapter;
                if(update != null) {
                    // Adapter updates are suspended while the action runs and resumed after it,
                    // whether or not an item got checked.
                    update.updateSuspended = true;
                }

                MenuEntry item = itemView.getItemData();
                boolean s = presenter.menu.performItemAction(item, presenter, 0);
                boolean checked;
                if(item != null && item.isCheckable() && s) {
                    NavMenuAdapter checkedAdapter = presenter.adapter;
                    checkedAdapter.setCheckedItem(item);
                    checked = true;
                } else {
                    checked = false;
                }


                NavMenuAdapter resumedAdapter = presenter.adapter;
                if(resumedAdapter != null) {
                    resumedAdapter.updateSuspended = false;
                }

                // The menu view is refreshed only when a checkable item was both handled and
                // checked.
                if(checked) {
                    presenter.updateMenuView(false);
                }

                return;
            }
            case 6:
            {
                Preference preference = (Preference) target;
                preference.t(view);
                return;
            }
            case 7:
            {
                ToolbarMenuPresenter currentMenu = ((Toolbar) target).M;
                // Collapses the expanded action view if there is one; a missing presenter or no
                // expanded item does nothing.
                MenuEntry item = currentMenu == null ? null : currentMenu.expandedItem;
                if(item != null) {
                    item.collapseActionView();
                }

                return;
            }
        }
    }
}
