/*
 * Shared static constants: a two-element long array and a SizedCollection built with 0.
 */
package unnamed;

public abstract class CryptoConstants {
    public static final long[] MASK_WORDS = new long[]{-9187201950435737345L, -1L};

    public static final SizedCollection DEFAULT_INSTANCE = new SizedCollection(0);
}
