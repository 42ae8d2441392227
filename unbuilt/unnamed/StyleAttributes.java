/*
 * Reads up to four styled attributes from an AttributeSet into public fields, keyed by their index
 * within StyleableAttrs.STYLEABLE. Only attributes present in the set are visited, so fields keep
 * prior values for absent ones, and other indices such as 2 are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class StyleAttributes {
   public float scale;
   public int typeIndex;
   public int flags;
   public float offset;

   public final void readAttributes(Context context, AttributeSet set) {
      TypedArray array = context.obtainStyledAttributes(set, StyleableAttrs.STYLEABLE);
      int count = array.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = array.getIndex(i);
         if (index == 1) {
            this.scale = array.getFloat(index, this.scale);
         } else if (index == 0) {
            // The raw attribute value is mapped through the lookup table
            int value = this.typeIndex = array.getInt(index, this.typeIndex);
            // The raw value must be a valid index into StyleLookup.TABLE: a raw 2 stores TABLE[2],
            // while an out-of-range value throws and leaves the raw number in typeIndex.
            this.typeIndex = StyleLookup.TABLE[value];
         } else if (index == 4) {
            this.flags = array.getInt(index, this.flags);
         } else if (index == 3) {
            this.offset = array.getFloat(index, this.offset);
         }
      }

      // The TypedArray is handed back for reuse, so it must not be read after this call.
      array.recycle();
   }
}
