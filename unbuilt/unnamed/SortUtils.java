/*
 * Sorts a list in place, by natural order or by a comparator, and skips the sort when the list has
 * fewer than two elements.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortUtils extends CollectionsBase {
    public static void sort(List list) {
        // A list of size 0 or 1 never reaches Collections.sort, so, for example, an unmodifiable
        // list of that size does not throw.
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }

    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
