/*
 * Holds five public arrays of integer attribute identifiers in fixed groups. The fields are final,
 * but the arrays' elements can still be changed, because Java arrays are mutable.
 */
package unnamed;

public abstract class StyleableAttrs {

    /**
     * Within every array here the values are in ascending order.
     */
    public static final int[] colorAttrs = new int[]{
            16843173,
            16843551,
            16844359,
            2130968630,
            2130969334
    };
    public static final int[] dimensionAttrs = new int[]{
            2130969194,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201
    };
    public static final int[] layoutAttrs = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969192,
            2130969202,
            2130969203,
            2130969204,
            2130970105
    };
    /**
     * The first value here also appears in colorAttrs, so the groups are not disjoint.
     */
    public static final int[] sizeAttrs = new int[]{
            16843173,
            16844052
    };
    public static final int[] textAttrs = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
}
