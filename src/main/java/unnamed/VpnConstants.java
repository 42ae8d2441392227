/*
 * Holds one static int flag, DEFAULT_FLAG, which is set to zero.
 */
package unnamed;

public abstract class VpnConstants {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        VpnConstants.class.getClassLoader();
    }
}
