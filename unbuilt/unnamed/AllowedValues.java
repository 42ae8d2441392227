/*
 * Builds, once at class load, a set of ValueSource.DEFAULT's values.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class AllowedValues {
    public static final HashSet allowed;
    static {
        allowed =new HashSet<>(Arrays.asList(ValueSource.DEFAULT.allValues()));
    }
}
