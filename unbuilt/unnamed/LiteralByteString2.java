/*
 * Byte string backed directly by an array and read from getOffset(), which is 0 here. equals
 * settles the cheap cases first: same object, other type, different size, both empty, a
 * non-literal partner by delegating to its equals, and differing cached hashes; only then does it
 * compare bytes one by one.
 */
package unnamed;

import java.util.Iterator;

public class LiteralByteString2 extends ByteStringBase {
    public final byte[] bytes;

    public LiteralByteString2(byte[] bytes) {
        hash = 0;
        bytes.getClass();
        // The array is stored by reference, so later writes to it change this string's contents.
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public void copyTo(int length, byte[] destination) {
        // Copies the first length bytes from index 0 of the backing array to the start of
        // destination.
        System.arraycopy(bytes, 0, destination, 0, length);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteStringBase)) {
            return false;
        }
        if (size() != ((ByteStringBase) o).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (!(o instanceof LiteralByteString2)) {
            return o.equals(this);
        }
        LiteralByteString2 other = (LiteralByteString2) o;
        int thisHash = hash;
        int otherHash = other.hash;
        // Zero counts as a hash not yet computed: hashes 5 and 7 return false without scanning,
        // while 0 and 7 fall through to the byte loop.
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
        }

        int size = size();
        if (size > other.size()) {
            RangeCheck.sizeTooLarge(size, size());
            return false;
        }
        if (size > other.size()) {
            ExceptionUtil.raise(StringConcat.join(size, other.size(), "Ran off end of other: 0, ", ", "));
            return false;
        }

        byte[] thisBytes = bytes;
        byte[] otherBytes = other.bytes;
        // Each index starts at its own side's offset, so a subclass overriding getOffset compares
        // its own window; with offset 0 and size 3, i runs from 0 to 2.
        int end = getOffset() + size;
        int i = getOffset();
        int j = other.getOffset();
        while (i < end) {
            if (thisBytes[i] != otherBytes[j]) {
                return false;
            }
            i++;
            j++;
        }
        return true;
    }

    public int getOffset() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        return new ByteStringIterator(this);
    }

    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }
}
