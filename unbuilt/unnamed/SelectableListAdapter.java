/*
 * Adapts host.menu's items for a list while leaving out the menu's expandedItem. updateSelection
 * stores that item's index, or -1. getCount then reports one item fewer, and getItem shifts
 * positions at or past the index up by one. notifyDataSetChanged recomputes the index first, so
 * changes to the menu are picked up before the list redraws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvetor.tlstunnel.R;

import java.util.ArrayList;

public final class SelectableListAdapter extends BaseAdapter {

    public final MenuPresenter host;
    /**
     * -1 means no item is hidden; otherwise it is the index of expandedItem in menu.items.
     */
    public int selectedIndex;

    public SelectableListAdapter(MenuPresenter host) {
        this.selectedIndex = -1;
        this.host = host;
        // Runs after host is assigned, because updateSelection reads host.menu.
        updateSelection();
    }

    @Override
    public final int getCount() {
        MenuModel menu = host.menu;
        // Items are refreshed before every read so the counts match what getItem will index.
        menu.refreshItems();
        int count = menu.items.size();
        if (selectedIndex >= 0) {
            return count - 1;
        }
        return count;
    }

    @Override
    public final MenuEntry getItem(int position) {
        MenuModel menu = host.menu;
        menu.refreshItems();
        ArrayList allItems = menu.items;
        int adjusted = position;
        // Example: with selectedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2
        // maps to item 3, skipping the hidden item.
        if (selectedIndex >= 0 && adjusted >= selectedIndex) {
            adjusted++;
        }
        return (MenuEntry) allItems.get(adjusted);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they change whenever the hidden item moves.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A layout is inflated only when no view can be reused; either way the view is cast to
            // MenuEntryView, which it must be.
            view = host.inflater.inflate(R.layout.APKTOOL_DUPLICATE_layout_0x7f0c0010, parent, false);
        }
        ((MenuEntryView) view).bind(getItem(position));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is updated before observers are told, so their getCount and getItem calls use
        // the new value.
        updateSelection();
        super.notifyDataSetChanged();
    }

    public final void updateSelection() {
        MenuModel menu = host.menu;
        MenuEntry current = menu.expandedItem;
        if (current != null) {
            menu.refreshItems();
            ArrayList allItems = menu.items;
            int count = allItems.size();
            for (int i = 0; i < count; i++) {
                // Compares by identity, not equals, so only the exact expandedItem instance
                // matches.
                if ((MenuEntry) allItems.get(i) == current) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        // Reached when there is no expandedItem or it is not in the list.
        selectedIndex = -1;
    }
}
