/*
 * Stores a set in compact arrays. elements and hashes are parallel arrays filled from index 0 to
 * size-1, and table maps each bucket to a 1-based entry index, where 0 means empty. Each hashes
 * entry keeps the hash bits above the mask and, in its low bits, the 1-based index of the next
 * entry in the same chain, so add, contains, remove and resizeTable all walk chains through
 * hashes. Arrays are allocated on the first add, using the expected size left in metadata by
 * create or clear. Once a chain is nine entries long, add moves all elements into a LinkedHashSet
 * held in table, and the public operations then defer to it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class ArrayBackedHashSet extends AbstractSet implements Serializable {

  // Low bits hold the hash table size in bits, the rest count modifications.
  public transient int metadata;

  // Either the hash table or, after too many collisions, a LinkedHashSet.
  public transient Object table;

  /**
   * Per entry: the hash bits above the current mask, plus the next entry's 1-based index in the
   * low mask bits, where 0 ends the chain.
   */
  public transient int[] hashes;

  /**
   * Elements by entry index; slots 0 to size-1 are in use and the rest are null.
   */
  public transient Object[] elements;

  /**
   * Entry count in array mode only; after a switch, size() reads the LinkedHashSet instead.
   */
  public transient int size;

  /**
   * Returns the LinkedHashSet when table holds one. A hash table array is not a Set, so null means
   * array mode.
   */
  public final Set<Object> backingSet() {
    Object current = table;
    return current instanceof Set ? (Set) current : null;
  }

  public final Object[] getElements() {
    Objects.requireNonNull(elements);
    return (Object[]) elements;
  }

  public final int[] getHashes() {
    Objects.requireNonNull(hashes);
    return (int[]) hashes;
  }

  public final boolean isUninitialized() {
    return table == null;
  }

  /**
   * Rebuilds the bucket table at newCapacity and returns newCapacity - 1 as the new mask. Entries
   * keep their indexes; only the links in hashes and the table are rewritten.
   */
  public final int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
    Object newTable = CompactHashes.createTable(newCapacity);
    int newMask = newCapacity - 1;
    // The entry about to be added goes into its new bucket first. Older entries are then pushed in
    // front of it, so it ends at the chain's tail, which matches the zero link that add gives it.
    if (targetEntryIndex != 0) {
      CompactHashes.tableSet(newTable, targetHash & newMask, targetEntryIndex + 1);
    }
    Object oldTable = table;
    Objects.requireNonNull(oldTable);
    int[] hashes = getHashes();
    for (int bucket = 0; bucket <= oldMask; bucket++) {
      int next = CompactHashes.tableGet(bucket, oldTable);
      while (next != 0) {
        int entryIndex = next - 1;
        int entry = hashes[entryIndex];
        // The full hash is rebuilt from the stored high bits and the old bucket. Example: oldMask
        // 3, bucket 2 and stored high bits 0b1000 give hash 0b1010, which falls in bucket 2 under
        // newMask 7 and in bucket 10 under newMask 15.
        int hash = (~oldMask & entry) | bucket;
        int newBucket = hash & newMask;
        int newNext = CompactHashes.tableGet(newBucket, newTable);
        CompactHashes.tableSet(newTable, newBucket, next);
        // Each moved entry is pushed onto the head of its new chain, and its low bits now point at
        // the previous head.
        hashes[entryIndex] = CompactHashes.maskCombine(hash, newNext, newMask);
        // The next link is read from the saved old entry, not from hashes, because that slot was
        // just overwritten.
        next = entry & oldMask;
      }
    }
    this.table = newTable;
    // The low five bits become the bit length of newMask, and the modification count above them is
    // kept. Example: newCapacity 16 gives newMask 15 and 32 - 28 = 4.
    this.metadata = CompactHashes.maskCombine(this.metadata, 32 - Integer.numberOfLeadingZeros(newMask), 31);
    return newMask;
  }

  public final boolean add(Object element) {
    // The first add allocates lazily. metadata still holds the expected size at this point, and
    // its low five bits are then overwritten with the table's bit count.
    if (isUninitialized()) {
      Checks.checkState("Arrays already allocated", isUninitialized());
      int expectedSize = this.metadata;
      int tableSize = CompactHashes.tableSize(expectedSize);
      this.table = CompactHashes.createTable(tableSize);
      int hashTableBits = 32 - Integer.numberOfLeadingZeros(tableSize - 1);
      this.metadata = CompactHashes.maskCombine(this.metadata, hashTableBits, 31);
      hashes = new int[expectedSize];
      elements = new Object[expectedSize];
    }
    Set<Object> backingSet = backingSet();
    if (backingSet != null) {
      return backingSet.add(element);
    }
    int[] hashes = getHashes();
    Object[] elements = getElements();
    int newEntryIndex = this.size;
    int newSize = newEntryIndex + 1;
    int hash = HashFunctions.smearedHash(element);
    // The mask comes from the low five bits: 4 gives (1 << 4) - 1 = 15, a 16-bucket table.
    int mask = (1 << (this.metadata & 31)) - 1;
    int bucket = hash & mask;
    Object currentTable = this.table;
    Objects.requireNonNull(currentTable);
    int next = CompactHashes.tableGet(bucket, currentTable);
    if (next != 0) {
      int hashPrefixMask = ~mask;
      int hashPrefix = hash & hashPrefixMask;
      int bucketLength = 0;
      int entryIndex;
      int entry;
      do {
        entryIndex = next - 1;
        entry = hashes[entryIndex];
        // The high bits are compared first, so equals runs only on entries whose stored hash
        // prefix matches.
        if ((entry & hashPrefixMask) == hashPrefix && Equality.equal(element, elements[entryIndex])) {
          return false;
        }
        next = entry & mask;
        bucketLength++;
      } while (next != 0);
      // bucketLength counts the whole chain, so a chain of nine existing entries triggers the
      // switch instead of receiving a tenth link.
      if (bucketLength >= 9) {
        // Too many collisions in one bucket: switch to a LinkedHashSet.
        int capacity = 1 << (this.metadata & 31);
        Set<Object> linkedHashSet = new LinkedHashSet<>(capacity, 1.0f);
        // Copies entries in index order, so the LinkedHashSet keeps the array's iteration order;
        // index is set to -1 after the last entry to end the loop.
        int index = isEmpty() ? -1 : 0;
        while (index >= 0) {
          linkedHashSet.add(getElements()[index]);
          index++;
          if (index >= this.size) {
            index = -1;
          }
        }
        this.table = linkedHashSet;
        this.hashes = null;
        this.elements = null;
        // Adds one to the modification count held above the five table-size bits.
        this.metadata += 32;
        return linkedHashSet.add(element);
      }
      // The table grows once the entry count would exceed the mask: with mask 15, the 16th entry
      // forces a resize, which also links the new entry.
      if (newSize > mask) {
        mask = resizeTable(mask, CompactHashes.newCapacity(mask), hash, newEntryIndex);
      } else {
        // Appends to the chain by setting the last entry's link to newSize, the new entry's
        // 1-based index.
        hashes[entryIndex] = CompactHashes.maskCombine(entry, newSize, mask);
      }
    } else if (newSize > mask) {
      mask = resizeTable(mask, CompactHashes.newCapacity(mask), hash, newEntryIndex);
    } else {
      Object tableRef = this.table;
      Objects.requireNonNull(tableRef);
      CompactHashes.tableSet(tableRef, bucket, newSize);
    }
    int length = getHashes().length;
    if (newSize > length) {
      // Grows by half the length, at least 1, then sets the low bit, capped at 1073741823. Length
      // 4 becomes (2 + 4) | 1 = 7, and length 7 becomes (3 + 7) | 1 = 11.
      int newCapacity = Math.min(1073741823, Math.max(1, length >>> 1) + length | 1);
      if (newCapacity != length) {
        this.hashes = Arrays.copyOf(getHashes(), newCapacity);
        this.elements = Arrays.copyOf(getElements(), newCapacity);
      }
    }
    // The new entry ends its chain, so its link bits are 0.
    int newEntry = CompactHashes.maskCombine(hash, 0, mask);
    getHashes()[newEntryIndex] = newEntry;
    getElements()[newEntryIndex] = element;
    this.size = newSize;
    this.metadata += 32;
    return true;
  }

  /**
   * Array mode keeps its capacity and zeroes the used slots, the table and the links. Set mode
   * drops table, so the next add reallocates arrays sized from the value then stored in metadata.
   */
  public final void clear() {
    if (isUninitialized()) {
      return;
    }
    this.metadata += 32;
    Set<Object> backingSet = backingSet();
    int emptySize = 0;
    if (backingSet != null) {
      // metadata becomes an expected size derived by MathUtil.clamp from the count, which is read
      // before the set is cleared; this replaces both the table bits and the modification count.
      this.metadata = MathUtil.clamp(size(), 3);
      backingSet.clear();
      this.table = null;
    } else {
      Arrays.fill(getElements(), 0, this.size, (Object) null);
      Object currentTable = this.table;
      Objects.requireNonNull(currentTable);
      // The table's element type varies, so each array type is zeroed with its own fill.
      if (currentTable instanceof byte[]) {
        Arrays.fill((byte[]) currentTable, (byte) 0);
      } else if (currentTable instanceof short[]) {
        Arrays.fill((short[]) currentTable, (short) 0);
      } else {
        Arrays.fill((int[]) currentTable, 0);
      }
      Arrays.fill(getHashes(), 0, this.size, 0);
    }
    this.size = emptySize;
  }

  public final boolean contains(Object element) {
    if (!isUninitialized()) {
      Set<Object> backingSet = backingSet();
      if (backingSet != null) {
        return backingSet.contains(element);
      }
      // Same chain walk as add: the bucket head comes from table, the following links from hashes,
      // and the stored prefix is compared before equals.
      int hash = HashFunctions.smearedHash(element);
      int mask = (1 << (this.metadata & 31)) - 1;
      int bucket = hash & mask;
      Object currentTable = this.table;
      Objects.requireNonNull(currentTable);
      int next = CompactHashes.tableGet(bucket, currentTable);
      if (next != 0) {
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        do {
          int entryIndex = next - 1;
          int entry = getHashes()[entryIndex];
          if ((entry & hashPrefixMask) == hashPrefix && Equality.equal(element, getElements()[entryIndex])) {
            return true;
          }
          next = entry & mask;
        } while (next != 0);
      }
    }
    return false;
  }

  public final boolean isEmpty() {
    return size() == 0;
  }

  public final Iterator iterator() {
    Set<Object> backingSet = backingSet();
    return backingSet != null ? backingSet.iterator() : new CompactHashIterator(this);
  }

  public final boolean remove(Object element) {
    if (!isUninitialized()) {
      Set<Object> backingSet = backingSet();
      if (backingSet != null) {
        return backingSet.remove(element);
      }
      int mask = (1 << (this.metadata & 31)) - 1;
      Object currentTable = this.table;
      Objects.requireNonNull(currentTable);
      int index = CompactHashes.remove(element, null, mask, currentTable, getHashes(), getElements(), null);
      // CompactHashes.remove gives -1 when the element is absent; otherwise it gives the freed
      // entry index.
      if (index != -1) {
        Object tableRef = this.table;
        Objects.requireNonNull(tableRef);
        int[] hashes = getHashes();
        Object[] elements = getElements();
        int oldSize = this.size();
        int lastIndex = oldSize - 1;
        // Keeps entries dense. The last entry fills the gap, so only the one link that points at
        // the old last position needs rewriting.
        if (index < lastIndex) {
          // Move the last entry into the freed slot and relink it.
          Object movedElement = elements[lastIndex];
          elements[index] = movedElement;
          elements[lastIndex] = null;
          hashes[index] = hashes[lastIndex];
          hashes[lastIndex] = 0;
          int bucket = HashFunctions.smearedHash(movedElement) & mask;
          int next = CompactHashes.tableGet(bucket, tableRef);
          // Links are 1-based, so oldSize is the last entry's link value. Example: with size 5 and
          // index 1 removed, whichever head or link holds 5 is set to 2.
          if (next == oldSize) {
            CompactHashes.tableSet(tableRef, bucket, index + 1);
          } else {
            // The walk stays in the moved element's own bucket, so a link holding oldSize is met
            // along this chain.
            do {
              int entryIndex = next - 1;
              int entry = hashes[entryIndex];
              next = entry & mask;
              if (next == oldSize) {
                hashes[entryIndex] = CompactHashes.maskCombine(entry, index + 1, mask);
              }
            } while (next != oldSize);
          }
        } else {
          elements[index] = null;
          hashes[index] = 0;
        }
        this.size--;
        this.metadata += 32;
        return true;
      }
    }
    return false;
  }

  public final int size() {
    Set<Object> backingSet = backingSet();
    return backingSet != null ? backingSet.size() : this.size;
  }

  public final Object[] toArray() {
    if (isUninitialized()) {
      return new Object[0];
    }
    Set<Object> backingSet = backingSet();
    // Copies only the used slots, so the result has exactly size elements.
    return backingSet != null ? backingSet.toArray() : Arrays.copyOf(getElements(), this.size);
  }

  public final Object[] toArray(Object[] tArr) {
    if (isUninitialized()) {
      if (tArr.length > 0) {
        tArr[0] = null;
      }
      return tArr;
    }
    Set<Object> backingSet = backingSet();
    if (backingSet != null) {
      return backingSet.toArray(tArr);
    }
    Object[] storedElements = getElements();
    int count = this.size;
    Checks.checkPositionIndexes(0, count, storedElements.length);
    // A short array is replaced. copyOf keeps the runtime component type, and trimming to length 0
    // first stops the caller's old contents from being copied into the new array.
    if (tArr.length < count) {
      if (tArr.length != 0) {
        tArr = Arrays.copyOf(tArr, 0);
      }
      tArr = Arrays.copyOf(tArr, count);
    } else if (tArr.length > count) {
      // A longer array gets null right after the last element, as Collection.toArray(T[])
      // specifies.
      tArr[count] = null;
    }
    System.arraycopy(storedElements, 0, tArr, 0, count);
    return tArr;
  }

  /**
   * Stores the result of MathUtil.clamp(3, 1) as the expected size that the first add uses to
   * allocate its arrays and table.
   */
  public static ArrayBackedHashSet create() {
    ArrayBackedHashSet set = new ArrayBackedHashSet();
    set.metadata = MathUtil.clamp(3, 1);
    return set;
  }
}
