/*
 * Sizes and places a view that sits below an AppBarLayout header in a CoordinatorLayout. m() gives
 * a match_parent or wrap_content view room for the header's full scroll range. x() places the view
 * under the header's bottom edge, shifts it up by getHeaderOffset, and records how far its top
 * sits below the header. When no header is found, both fall back to the parent's default handling.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar$ScrollingViewBehavior;

public abstract class HeaderScrollBehavior extends vk2 {
    /**
     * Reused on every layout pass: childRect holds the free area under the header and outRect
     * receives the result of Gravity.apply.
     */
    public final Rect childRect = new Rect();
    public final Rect outRect = new Rect();
    public int overlap = 0;
    public int maxOffset;

    public HeaderScrollBehavior() {
    }

    public HeaderScrollBehavior(int i) {
        super(0);
    }

    @Override
    public final boolean m(CoordinatorLayout coordinatorLayout, View view, int i4, int i5, int i6) {
        int height = view.getLayoutParams().height;
        // Only match_parent (-1) and wrap_content (-2) heights are handled; returning false leaves
        // measuring to the parent.
        if (height == -1 || height == -2) {
            AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.k(view));
            if (header != null) {
                int size = View.MeasureSpec.getSize(i6);
                if (size > 0) {
                    if (header.getFitsSystemWindows()) {
                        pp2 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
                        if (lastWindowInsets != null) {
                            size += lastWindowInsets.a() + lastWindowInsets.d();
                        }
                    }
                } else {
                    // An unspecified or zero-size spec falls back to the parent's current height.
                    size = coordinatorLayout.getHeight();
                }
                // With size 1000, scroll range 200 and header height 300, a non-SearchBar view
                // gets 1000 + 200 - 300 = 900.
                int i8 = size + (header.getTotalScrollRange());
                int measuredHeight = header.getMeasuredHeight();
                if (this instanceof SearchBar$ScrollingViewBehavior) {
                    view.setTranslationY(-measuredHeight);
                } else {
                    view.setTranslationY(0.0f);
                    i8 -= measuredHeight;
                }
                // match_parent gets an EXACTLY spec; wrap_content gets AT_MOST, so the view can be
                // shorter.
                if (height == -1) {
                    i6 = View.MeasureSpec.makeMeasureSpec(i8, 1073741824);
                } else {
                    i6 = View.MeasureSpec.makeMeasureSpec(i8, Integer.MIN_VALUE);
                }
                coordinatorLayout.r(view, i4, i5, i6);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void x(CoordinatorLayout coordinatorLayout, View view, int i4) {
        int left;
        AppBarLayout header = AppBarLayout.ScrollingViewBehavior.z(coordinatorLayout.k(view));
        if (header != null) {
            ey layoutParams = (ey) view.getLayoutParams();
            Rect rect = this.childRect;
            rect.set(coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin, header.getBottom() + layoutParams.topMargin, (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin, ((header.getBottom() + coordinatorLayout.getHeight()) - coordinatorLayout.getPaddingBottom()) - layoutParams.bottomMargin);
            pp2 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Insets are applied only when the parent consumes them and the view does not.
            if (lastWindowInsets != null && coordinatorLayout.getFitsSystemWindows() && !view.getFitsSystemWindows()) {
                rect.left = lastWindowInsets.b() + rect.left;
                rect.right -= lastWindowInsets.c();
            }
            int i5 = layoutParams.c;
            if (i5 == 0) {
                // Gravity.START | Gravity.TOP when the layout params give none; i4 is passed to
                // Gravity.apply as the layout direction.
                left = 8388659;
            } else {
                left = i5;
            }
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            Rect rect2 = this.outRect;
            Gravity.apply(left, measuredWidth, measuredHeight, rect, rect2, i4);
            int headerOffset = getHeaderOffset(header);
            view.layout(rect2.left, rect2.top - headerOffset, rect2.right, rect2.bottom - headerOffset);
            // Distance from the header's bottom to the view's top, measured before the offset
            // shift; 0 when no header exists.
            this.overlap = rect2.top - header.getBottom();
            return;
        }
        coordinatorLayout.q(view, i4);
        this.overlap = 0;
    }

    // Overlap scaled by how far the header has scrolled, clamped to [0, maxOffset]
    public final int getHeaderOffset(View view) {
        if (this.maxOffset == 0) {
            return 0;
        }
        float ratio = 0.0f;
        if (view instanceof AppBarLayout) {
            AppBarLayout appBar = (AppBarLayout) view;
            int totalScrollRange = appBar.getTotalScrollRange();
            int downNestedPreScrollRange = appBar.getDownNestedPreScrollRange();
            ay behavior = ((ey) appBar.getLayoutParams()).a;
            int y5 = 0;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                y5 = ((AppBarLayout.BaseBehavior) behavior).y();
            }
            // With total range 200, down pre-scroll range 0 and offset -50, ratio is -50 / 200 + 1
            // = 0.75, so a maxOffset of 40 yields 30.
            if (downNestedPreScrollRange == 0 || totalScrollRange + y5 > downNestedPreScrollRange) {
                int i4 = totalScrollRange - downNestedPreScrollRange;
                if (i4 != 0) {
                    ratio = ((float) y5 / i4) + 1.0f;
                }
            }
        }
        int i5 = this.maxOffset;
        return i10.O((int) (i5 * ratio), 0, i5);
    }

}
