/*
 * Iterates the union of a SetPair: every element of first, then the elements of second that first
 * does not contain, so first {a,b} and second {b,c} yield a, b, c. hasNext fetches one element
 * ahead into pending, and next hands it out.
 */
package unnamed;

import java.util.Iterator;

public final class UnionIterator extends ReadOnlyIterator {
    public Object pending;
    public final SetPair sources;
    public final Iterator primaryIterator;
    public final Iterator secondaryIterator;
    /**
     * Set to 1 when pending is ready, 2 when the next element must be fetched, 3 when the
     * iteration is exhausted and 4 while a fetch runs.
     */
    public int state;

    public UnionIterator(SetPair sources) {
        super((byte) 0);
        this.sources = sources;
        this.state = 2;
        this.primaryIterator = sources.first.iterator();
        this.secondaryIterator = sources.second.iterator();
    }

    @Override
    public final boolean hasNext() {
        int current = this.state;
        // State 4 stays set only during a fetch or after a fetch threw, and Logger2.failState
        // reports it.
        if (current == 4) {
            Logger2.failState();
            return false;
        }
        int ordinal = EventLogger.ordinal(current);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        this.state = 4;
        // Primary elements first, then secondary elements not already in the first source.
        Object next = null;
        if (this.primaryIterator.hasNext()) {
            next = this.primaryIterator.next();
        } else {
            while (true) {
                if (!this.secondaryIterator.hasNext()) {
                    this.state = 3;
                    next = null;
                    break;
                }
                next = this.secondaryIterator.next();
                // Skipping secondary items found in first keeps each shared element to a single
                // appearance.
                if (!this.sources.first.contains(next)) {
                    break;
                }
            }
        }
        this.pending = next;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            IteratorErrors.noSuchElement();
            return null;
        }
        // Resetting to 2 makes the following hasNext fetch a fresh element, and clearing pending
        // drops the iterator's reference to it.
        this.state = 2;
        Object obj = this.pending;
        this.pending = null;
        return obj;
    }
}
