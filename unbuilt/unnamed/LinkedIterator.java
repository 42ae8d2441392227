/*
 * Fail-fast iterator over nodes linked from map.f. It starts at map.f.d and follows each node's d
 * field until it comes back to map.f. A type of 0 yields the nodes themselves; any other type
 * yields each node's f field.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class LinkedIterator implements Iterator {
    public rw0 nextNode;
    public rw0 lastReturned;
    public final sw0 map;
    public int expectedModCount;
    public final byte type;

    public LinkedIterator(sw0 map, byte type) {
        this.type = type;
        this.map = map;
        this.nextNode = map.f.d;
        this.lastReturned = null;
        this.expectedModCount = map.e;
    }

    public final rw0 advance() {
        rw0 node = this.nextNode;
        sw0 map = this.map;
        if (node != map.f) {
            // A change to map.e since creation or the last remove makes this throw
            // ConcurrentModificationException. remove resyncs the count, so removing through this
            // iterator does not trip the check.
            if (map.e != this.expectedModCount) {
                throw new ConcurrentModificationException();
            }
            this.nextNode = node.d;
            this.lastReturned = node;
            return node;
        }
        hq2.j();
        return null;
    }

    @Override 
    public final boolean hasNext() {
        return this.nextNode != this.map.f;
    }

    @Override 
    public final Object next() {
        switch (this.type) {
            case 0:
                return advance();
            default:
                return advance().f;
        }
    }

    @Override 
    public final void remove() {
        rw0 node = this.lastReturned;
        if (node != null) {
            sw0 map = this.map;
            map.c(node, true);
            // Clearing lastReturned sends a second remove without an intervening next to
            // Logger2.q.
            this.lastReturned = null;
            this.expectedModCount = map.e;
            return;
        }
        Logger2.q();
    }
}
