/*
 * Fills a lookup over positions in c33.A(4): position 2 maps to 1, position 1 maps to 2, and all
 * others stay 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    public static final int[] switchMap;

    static {
        int[] mapping = new int[c33.A(4).length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        switchMap = mapping;
    }
}
