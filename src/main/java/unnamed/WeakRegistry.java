/*
 * Holds a single shared instance and a static WeakHashMap whose keys are held weakly.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public static final WeakRegistry INSTANCE = new WeakRegistry();
    public static final WeakHashMap weakMap = new WeakHashMap<>();
}
