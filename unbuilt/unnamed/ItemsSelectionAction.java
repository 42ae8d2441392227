/*
 * Each invoke receives a back-stack entry, sets the shared flag, slices items from the shared
 * cursor through that entry, and passes the entry's destination, the extras, the entry and the
 * slice to dispatcher.addToBackStack. The BooleanBox and IntBox are held by reference, so
 * successive invokes continue from the cursor the previous invoke left.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the state as applied and hands an entry to the dispatcher together with the
 * items from the cursor up to and including that entry.
 */
public final class ItemsSelectionAction implements bk0 {
    public final BooleanBox state;
    public final ArrayList items;
    public final IntBox cursor;
    public final NavigationStack dispatcher;
    public final Bundle extras;

    public ItemsSelectionAction(BooleanBox state, ArrayList items, IntBox cursor, NavigationStack dispatcher, Bundle extras) {
        this.state = state;
        this.items = items;
        this.cursor = cursor;
        this.dispatcher = dispatcher;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry item = (BackStackEntry) obj;
        this.state.value = true;
        List subList;
        // indexOf finds the first equal entry. Example: cursor 1 and the entry at index 3 give
        // items 1 through 3 and move the cursor to 4. subList needs cursor <= index + 1 or it
        // throws. An absent entry gets ba0.a and leaves the cursor unchanged.
        int firstIndex = this.items.indexOf(item);
        if(firstIndex!=-1){
            var cursor = this.cursor;
            subList = this.items.subList(cursor.value, firstIndex + 1);
            cursor.value = firstIndex + 1;
        }else{
            subList = ba0.a;
        }

        NavDestinationNode destination = item.destination;
        dispatcher.addToBackStack(
                destination,
                extras,
                item,
                subList
        );
        return rg2.a;
    }
}
