/*
 * Holds the FLAGS_NONE constant, set to 0 when the class initializes.
 */
package unnamed;

public abstract class FlagDefaults {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
        int constant = Constants.value;
    }
}
