/*
 * Stores Comparable keys in sorted order, first in a lazily allocated array of 16 ArrayMapEntry
 * slots and then in a TreeMap for keys that sort after the array. Lookups binary-search the array
 * and fall back to the overflow map. An insert into a full array pushes the array's last entry
 * into the overflow map. Removing from the array pulls the smallest overflow entry back into the
 * freed last slot. Through these paths the array stays full of the smallest keys whenever overflow
 * is non-empty. Each mutating path calls checkMutable first, which hands off to
 * MutationErrors.reject once immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/* Sorted map that keeps up to 16 entries in an array and the rest in an overflow map. */
public final class ArraySortedMap extends AbstractMap {
    /**
     * Null until the first insert and again after clear; only the first entryCount slots hold live
     * entries.
     */
    public Object[] entries;
    public int entryCount;
    public boolean immutable;
    /**
     * Starts as the shared Collections.EMPTY_MAP and is replaced by a TreeMap only in
     * ensureOverflowMap.
     */
    public Map overflowEntries;
    /**
     * Created lazily by entrySet and then reused for later calls.
     */
    public volatile MapEntrySetView entrySetCache;
    /**
     * Descending view of the same TreeMap, set together with overflowEntries so the two never
     * point at different maps.
     */
    public Map descendingOverflowEntries;

    public ArraySortedMap() {
        Map map = Collections.EMPTY_MAP;
        this.descendingOverflowEntries = map;
        this.overflowEntries = map;
    }

    /**
     * Checks only the upper bound against entryCount, so an index at or past the live count fails
     * even though the array has 16 slots.
     */
    public final ArrayMapEntry getEntryAt(int i) {
        if (i >= this.entryCount) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (ArrayMapEntry) this.entries[i];
    }

    public final Set overflowEntrySet() {
        return this.overflowEntries.isEmpty() ? Collections.EMPTY_SET : this.overflowEntries.entrySet();
    }

    /**
     * Returns the previous value when the key already exists in the array, the overflow map's
     * previous value when the key goes there, and null for a new array entry.
     */
    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int binarySearchEntries = binarySearchEntries(comparable);
        if (binarySearchEntries >= 0) {
            return ((ArrayMapEntry) this.entries[binarySearchEntries]).setValue(obj);
        }
        checkMutable();
        if (this.entries == null) {
            this.entries = new Object[16];
        }
        // Turns the negative search result into the insertion point: a result of -3 gives i = 2.
        int i = -(binarySearchEntries + 1);
        // A key whose insertion point is past all 16 slots sorts after every array key, so it goes
        // straight to the overflow map.
        if (i >= 16) {
            return ensureOverflowMap().put(comparable, obj);
        }
        int i2 = this.entryCount;
        // With all 16 slots used, the entry in slot 15 moves to the overflow map first. This keeps
        // the key order intact, because that entry is larger than the new key, and frees the slot
        // the shift below overwrites.
        if (i2 == 16) {
            ArrayMapEntry lastEntry = (ArrayMapEntry) this.entries[15];
            this.entryCount = i2 - 1;
            ensureOverflowMap().put(lastEntry.key, lastEntry.value);
        }
        Object[] array = this.entries;
        // Shifts slots i through 14 up by one; whatever was in slot 15 is dropped here, having
        // already been copied to overflow or being null.
        System.arraycopy(array, i, array, i + 1, (array.length - i) - 1);
        this.entries[i] = new ArrayMapEntry(this, comparable, obj);
        this.entryCount++;
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        // Drops the array so the next insert allocates a fresh one.
        if (this.entryCount != 0) {
            this.entries = null;
            this.entryCount = 0;
        }
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        // A key that is not Comparable fails with ClassCastException before any lookup.
        Comparable comparable = (Comparable) obj;
        return binarySearchEntries(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    /**
     * Removes the entry at index i and returns its value, then refills the freed last slot from
     * the overflow map.
     */
    public final Object removeEntryAt(int i) {
        checkMutable();
        Object obj = ((ArrayMapEntry) this.entries[i]).value;
        Object[] array = this.entries;
        System.arraycopy(array, i + 1, array, i, (this.entryCount - i) - 1);
        this.entryCount--;
        if (!this.overflowEntries.isEmpty()) {
            // The first overflow entry is the smallest overflow key, so placing it in the last
            // array slot keeps the array sorted and ahead of the remaining overflow keys.
            Iterator iterator = ensureOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            this.entries[this.entryCount] = new ArrayMapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            this.entryCount++;
            iterator.remove();
        }
        return obj;
    }

    /**
     * Returns the matching index, or -(insertion point + 1) when absent. The last live entry is
     * compared first, so appending a larger key costs one comparison: with 3 entries and a larger
     * key, the result is -4.
     */
    public final int binarySearchEntries(Comparable comparable) {
        int i2 = this.entryCount;
        // With no entries, i3 is -1, the loop is skipped and -1 is returned, meaning insertion
        // point 0.
        int i3 = i2 - 1;
        int i4 = 0;
        if (i3 >= 0) {
            int compareTo = comparable.compareTo(((ArrayMapEntry) this.entries[i3]).key);
            if (compareTo > 0) {
                return -(i2 + 1);
            }
            if (compareTo == 0) {
                return i3;
            }
        }
        while (i4 <= i3) {
            // Indexes never exceed 15, so the midpoint sum cannot overflow.
            int i5 = (i4 + i3) / 2;
            int compareTo2 = comparable.compareTo(((ArrayMapEntry) this.entries[i5]).key);
            if (compareTo2 < 0) {
                i3 = i5 - 1;
            } else if (compareTo2 <= 0) {
                return i5;
            } else {
                i4 = i5 + 1;
            }
        }
        return -(i4 + 1);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new MapEntrySetView(this, 4);
        }
        return this.entrySetCache;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArraySortedMap)) {
            return super.equals(obj);
        }
        ArraySortedMap otherMap = (ArraySortedMap) obj;
        int size = size();
        if (size == otherMap.size()) {
            int i = this.entryCount;
            if (i == otherMap.entryCount) {
                for (int i2 = 0; i2 < i; i2++) {
                    if (!getEntryAt(i2).equals(otherMap.getEntryAt(i2))) {
                        return false;
                    }
                }
                // i != size means overflow holds entries, so the overflow maps must also match.
                return i != size ? this.overflowEntries.equals(otherMap.overflowEntries) : true;
            }
            return entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    public final void checkMutable() {
        if (this.immutable) {
            MutationErrors.reject();
        }
    }

    /**
     * Swaps the shared empty map for a new TreeMap the first time it is needed. After that it
     * returns the existing TreeMap, even when it has been emptied.
     */
    public final SortedMap ensureOverflowMap() {
        checkMutable();
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.descendingOverflowEntries = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int binarySearchEntries = binarySearchEntries(comparable);
        return binarySearchEntries >= 0 ? ((ArrayMapEntry) this.entries[binarySearchEntries]).value : this.overflowEntries.get(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 < this.entryCount; i2++) {
            i += this.entries[i2].hashCode();
        }
        return this.overflowEntries.size() > 0 ? i + this.overflowEntries.hashCode() : i;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int binarySearchEntries = binarySearchEntries(comparable);
        if (binarySearchEntries >= 0) {
            return removeEntryAt(binarySearchEntries);
        }
        // Avoids calling remove on the shared empty map when nothing has overflowed.
        if (this.overflowEntries.isEmpty()) {
            return null;
        }
        return this.overflowEntries.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.overflowEntries.size() + this.entryCount;
    }
}
