/*
 * Growable long array that keeps a backing buffer and a separate count of used slots.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    public int size;
    public long[] values;

    @Override
    public final Object getValue() {
        // Returns a copy trimmed to size, so later writes to values do not affect it.
        long[] copyOf = Arrays.copyOf(this.values, this.size);
        copyOf.getClass();
        return copyOf;
    }

    @Override
    public final void setCount(int i) {
        long[] jArr = this.values;
        if (jArr.length < i) {
            // Growth is at least double the current length: with length 4, a request for 5
            // allocates 8 and a request for 10 allocates 10. A request that already fits leaves
            // the buffer as it is.
            int length = jArr.length * 2;
            if (i < length) {
                i = length;
            }
            long[] copyOf = Arrays.copyOf(jArr, i);
            copyOf.getClass();
            this.values = copyOf;
        }
    }

    @Override
    public final int getCount() {
        return this.size;
    }
}
