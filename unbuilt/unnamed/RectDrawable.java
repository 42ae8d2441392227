/*
 * An abstract drawable that keeps its rectangle in a RectState. setRectBounds redraws only when a
 * coordinate actually changes. mutate swaps in a new RectState built from the current one.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RectDrawable extends BaseShapeDrawable {

    public static final int ZERO = 0;

    public RectState state;

    public RectDrawable(ShapeModel base) {
        super(base);
    }

    public final void setRectBounds(float left, float top, float right, float bottom) {
        RectF rect = state.rect;
        // Exact float comparison; calling with identical values skips both the set and
        // invalidateSelf.
        if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
            rect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final Drawable mutate() {
        // Each call makes a new state object, even on a drawable that was already mutated.
        state = new RectState(state);
        return this;
    }
}
