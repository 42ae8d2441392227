/*
 * Coordinator behaviour that lays a child out normally, then applies a stored offset through an
 * OffsetHelper created on the first layout. A nonzero pendingOffset is applied at the next layout
 * and then reset to 0.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class vk2 extends CoordinatorBehavior {
    public OffsetHelper viewOffsetHelper;
    public int pendingOffset = 0;

    public vk2() {}

    public vk2(int i) {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new OffsetHelper(child);
        }
        View target = (View) viewOffsetHelper.target;
        // Positions are taken after layoutChild so the offset is applied to the new layout rather
        // than the previous one.
        viewOffsetHelper.layoutTop = target.getTop();
        viewOffsetHelper.layoutLeft = target.getLeft();
        viewOffsetHelper.applyOffsets();
        // An offset requested before the first layout is applied now
        if (pendingOffset != 0) {
            OffsetHelper viewOffsetHelper2 = viewOffsetHelper;
            if (viewOffsetHelper2.offset != pendingOffset) {
                viewOffsetHelper2.offset = pendingOffset;
                viewOffsetHelper2.applyOffsets();
            }
            pendingOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public final int getTopAndBottomOffset() {
        OffsetHelper helper = viewOffsetHelper;
        // Returns 0 until the first layout has created the helper.
        return helper != null ? helper.offset : 0;
    }
}
