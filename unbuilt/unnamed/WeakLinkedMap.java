/*
 * Insertion-ordered map kept as a doubly linked list of Node entries, with head, tail and a size
 * count. addEntry appends only for an unseen key and never replaces a value. Each iterator is a
 * NodeIterator recorded in a WeakHashMap, so the map tracks iterators without keeping them
 * reachable. equals, hashCode and toString all walk the entries through iterator, so each of those
 * calls also registers an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.WeakHashMap;

public final class WeakLinkedMap implements Iterable {
    public Node head;
    public final WeakHashMap iteratorRegistry;
    public int size;
    public Node tail;

    // Returns the existing value for the key, or appends a new node and returns null
    public final Object addEntry(Key key, Value value) {
        Node node;
        // Linear scan from head using key.equals, so each lookup is O(n) in size.
        for (node = this.head; node != null && !node.key.equals(key); node = node.next) {
        }

        if (node != null) {
            // On a duplicate key, the stored value is returned, the new value is dropped and size
            // is unchanged.
            return node.value;
        } else {
            node = new Node(key, value);
            ++this.size;
            Node last = this.tail;
            // An empty list has no tail, so the new node becomes both head and tail.
            if (last == null) {
                this.head = node;
                this.tail = node;
            } else {
                last.next = node;
                node.prev = last;
                this.tail = node;
            }

            return null;
        }
    }

    public WeakLinkedMap() {
        this.iteratorRegistry = new WeakHashMap();
        this.size = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof WeakLinkedMap)) {
            return false;
        } else if (this.size != ((WeakLinkedMap) other).size) {
            return false;
        } else {
            Iterator iterator = this.iterator();
            Iterator otherIterator = ((WeakLinkedMap) other).iterator();

            while (iterator.hasNext() && otherIterator.hasNext()) {
                Object entry = iterator.next();
                Object otherEntry = otherIterator.next();
                // Entries are compared pairwise in iteration order; a null entry matches only
                // null.
                if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                    return false;
                }
            }

            // Both iterators must end together, or one map has extra entries.
            return !iterator.hasNext() && !otherIterator.hasNext();
        }
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.iterator();

        int hash;
        Object entry;
        // The hash is the sum of the entry hashes, so maps that are equal under equals get equal
        // hashes.
        for (hash = 0; iterator.hasNext(); hash += entry.hashCode()) {
            entry = iterator.next();
        }

        return hash;
    }

    @Override
    public final Iterator iterator() {
        NodeIterator iterator = new NodeIterator();
        // The iterator is given tail as its start and head as its end.
        iterator.start = this.tail;
        iterator.end = this.head;
        // Registered with a FALSE value; the weak keys drop out once an iterator is no longer
        // referenced elsewhere.
        this.iteratorRegistry.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
