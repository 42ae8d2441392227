/*
 * Single shared instance holding two mutable raw lists, entries and pending, for global access.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemStore {
    public static final ItemStore INSTANCE = new ItemStore();
    public final ArrayList entries = new ArrayList();
    public final ArrayList pending = new ArrayList();
}
