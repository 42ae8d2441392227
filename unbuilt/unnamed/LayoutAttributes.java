/*
 * Holds layout values parsed from XML attributes. applyAttributes visits each attribute present in
 * the styleable array, maps its index through ATTR_INDEX_MAP to a case number and stores the value
 * in the matching field. Each field's current value is the read default, so an attribute missing
 * from the XML leaves its field unchanged. Repeated calls overwrite only the fields that the new
 * attributes name.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class LayoutAttributes {
    /**
     * Maps a styleable index to a case in applyAttributes. An index with no entry gives 0 from get
     * and falls to the default case. append still keeps keys sorted even though they are added out
     * of order.
     */
    public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();
    public float alpha;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public int resourceId;
    public String resourceName;
    public float weight;
    public int visibility;
    public float elevation;

    static {
        ATTR_INDEX_MAP.append(3, 1);
        ATTR_INDEX_MAP.append(5, 2);
        ATTR_INDEX_MAP.append(9, 3);
        ATTR_INDEX_MAP.append(2, 4);
        ATTR_INDEX_MAP.append(1, 5);
        ATTR_INDEX_MAP.append(0, 6);
        ATTR_INDEX_MAP.append(4, 7);
        ATTR_INDEX_MAP.append(8, 8);
        ATTR_INDEX_MAP.append(7, 9);
        ATTR_INDEX_MAP.append(6, 10);
    }

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.LAYOUT_ATTRIBUTES);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // getIndexCount counts only the attributes actually present, so the loop visits just
        // those, in the order getIndex reports them.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // Example: styleable index 3 maps to case 1, so its float goes into alpha, and index 6
            // maps to case 10.
            switch (ATTR_INDEX_MAP.get(index)) {
                case 1:
                    alpha = obtainStyledAttributes.getFloat(index, alpha);
                    break;
                case 2:
                    maxWidth = obtainStyledAttributes.getInt(index, maxWidth);
                    break;
                case 3:
                    // Type 3 is TypedValue's string type. For any other type, the integer indexes
                    // CurveTypes.NAMES and throws if it is outside that array.
                    if (obtainStyledAttributes.peekValue(index).type != 3) {
                        // looked up but not stored
                        String curveName = CurveTypes.NAMES[obtainStyledAttributes.getInteger(index, 0)];
                        break;
                    } else {
                        obtainStyledAttributes.getString(index);
                        break;
                    }
                case 4:
                    obtainStyledAttributes.getInt(index, 0);
                    break;
                case 5:
                    minWidth = AttributeLookup.resolveId(obtainStyledAttributes, index, this.minWidth);
                    break;
                case 6:
                    this.minHeight = obtainStyledAttributes.getInteger(index, this.minHeight);
                    break;
                case 7:
                    this.weight = obtainStyledAttributes.getFloat(index, this.weight);
                    break;
                case 8:
                    this.visibility = obtainStyledAttributes.getInteger(index, this.visibility);
                    break;
                case 9:
                    this.elevation = obtainStyledAttributes.getFloat(index, this.elevation);
                    break;
                case 10:
                    // Type 1 is read as a resource id, with -1 if it cannot be resolved. Type 3 is
                    // kept as resourceName and is also resolved to an id only when a slash appears
                    // after the first character: "@+id/x" has its slash at position 4 and is
                    // resolved, while "x" is not.
                    int type = obtainStyledAttributes.peekValue(index).type;
                    if (type == 1) {
                        this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        break;
                    } else if (type == 3) {
                        this.resourceName = obtainStyledAttributes.getString(index);
                        if (this.resourceName.indexOf("/") > 0) {
                            this.resourceId = obtainStyledAttributes.getResourceId(index, -1);
                        }
                        break;
                    } else {
                        obtainStyledAttributes.getInteger(index, this.resourceId);
                        break;
                    }
                default:
                    break;
            }
        }
        // recycle hands the TypedArray back for reuse, so it must not be read after this point.
        obtainStyledAttributes.recycle();
    }
}
