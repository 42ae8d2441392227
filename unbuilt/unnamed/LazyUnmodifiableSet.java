/*
 * On the first get, calls get on each Provider2 in pendingSources, gathers the results into one
 * set, stores it in the volatile resolvedSet and clears pendingSources. Later calls go straight to
 * the stored result. The null check is repeated under the lock, so the sources run only once. Each
 * call returns a new unmodifiable view.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements Provider2 {
    public volatile Set pendingSources;
    public volatile Set resolvedSet;

    @Override
    public final Object get() {
        if (this.resolvedSet == null) {
            synchronized(this) {
                if (this.resolvedSet == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized(this) {
                        Iterator iterator = this.pendingSources.iterator();

                        while(iterator.hasNext()) {
                            Object source = iterator.next();
                            set.add(((Provider2) source).get());
                        }

                        this.resolvedSet = set;
                        this.pendingSources = null;
                    }
                }
            }
        }

        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
