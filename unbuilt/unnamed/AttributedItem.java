/*
 * Navigation destination that carries one extra string, read from its XML attributes during
 * inflation, and includes that string in equals and hashCode alongside the base destination's own
 * comparison.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributedItem extends Destination {
    public String customAttribute;

    @Override
    public void onInflate(Context context, AttributeSet attributeSet) {
        super.onInflate(context, attributeSet);
        // Resolves the attributes listed in DestinationAttrs.ATTRS against the inflated set; index
        // 0 below refers to the first entry of that array.
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attributeSet, DestinationAttrs.ATTRS);
        obtainAttributes.getClass();
        String string = obtainAttributes.getString(0);
        // A missing attribute gives null, which keeps any earlier value instead of clearing it.
        if (string != null) {
            this.customAttribute = string;
        }
        // The TypedArray is returned to the pool here and must not be read afterwards.
        obtainAttributes.recycle();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof AttributedItem)) {
            return false;
        }
        return super.equals(obj) && Intrinsics.areEqual(this.customAttribute, ((AttributedItem) obj).customAttribute);
    }

    @Override
    public int hashCode() {
        // Combines the base hash and the extra string using the usual multiplier 31; a null string
        // contributes 0.
        int hashCode = (super.hashCode() * 31) + 0;
        String str = this.customAttribute;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public AttributedItem(DestinationNavigator navigator) {
        super(navigator);
    }
}
