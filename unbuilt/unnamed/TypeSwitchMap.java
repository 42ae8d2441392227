/*
 * Maps t3 ordinals to case numbers: 0 to 1, 3 to 2, 2 to 3, and 1 to 4. Each store has its own
 * try, so a NoSuchFieldError at one store leaves that slot 0 and the rest still set.
 */
package unnamed;

public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$t3;

    static {
        int[] mapping = new int[t3.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$t3 = mapping;
    }
}
