/*
 * Five public static int arrays of attribute ids. The order of each array fixes the index a caller
 * uses for every id, so reordering entries shifts those indexes.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] mainAttrs = {16842960, 2130969010, 2130969080, 2130969093, 2130969344, 2130969683, 2130969684,
            2130969685, 2130969686, 2130969687, 2130969735};
    public static final int[] secondaryAttrs = {16842755, 16843245, 2130968642, 2130969628};
    public static final int[] tertiaryAttrs = {16844014, 2130968578, 2130969550, 2130970108};
    public static final int[] quaternaryAttrs = {2130969838};
    /**
     * 16842960 appears in both mainAttrs and quinaryAttrs, so the same id has index 0 in mainAttrs
     * but index 1 here.
     */
    public static final int[] quinaryAttrs = {16842753, 16842960, 2130969741};
}
