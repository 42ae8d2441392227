/*
 * Iterable whose iterator() hands back the one shared EmptyIterators.INSTANCE on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIterators.INSTANCE;
    }
}
