/*
 * Wraps a platform WindowInsets and converts its system gesture, mandatory gesture and tappable
 * element insets to compat Insets only when first asked. Each result is cached, so later calls
 * return the same object. setStableInsets is a no-op here. inset() builds a new compat wrapper
 * around the platform's reduced insets.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureInsetsCompat extends WindowInsetsCompatBase {
    public Insets systemGestureCache;
    public Insets mandatoryGestureCache;
    public Insets tappableCache;

    /**
     * The caches start empty, and each getter fills its own on first use and never clears it; this
     * holds because a WindowInsets object does not change.
     */
    public GestureInsetsCompat(WindowInsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        this.systemGestureCache = null;
        this.mandatoryGestureCache = null;
        this.tappableCache = null;
    }

    @Override
    public void setStableInsets(Insets insets) {
    }

    @Override
    public Insets getMandatorySystemGestureInsets() {
        if (this.mandatoryGestureCache == null) {
            this.mandatoryGestureCache = Insets.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatoryGestureCache;
    }

    @Override
    public Insets getSystemGestureInsets() {
        if (this.systemGestureCache == null) {
            this.systemGestureCache = Insets.toCompatInsets(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureCache;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (this.tappableCache == null) {
            this.tappableCache = Insets.toCompatInsets(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableCache;
    }

    @Override
    public WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        // No view is passed, so the new wrapper is not tied to any view.
        return WindowInsetsCompat.toWindowInsetsCompat(null, this.platformInsets.inset(i, i2, i3, i4));
    }
}
