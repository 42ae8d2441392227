/*
 * Layout parameters that add a row index and a column index to ItemLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ItemLayoutParams {
    public int rowIndex;
    public int columnIndex;

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets row -1 and column 0; the others leave both at Java's default
        // of 0.
        rowIndex = -1;
        columnIndex = 0;
    }

    public GridLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
