/*
 * Drives an indicator animation by running an ObjectAnimator on this object's animationFraction
 * property from 0 to 1, repeating forever. The animator is built lazily by ensureAnimator, and
 * both applyDuration and startAnimator build it when needed. Both also reset every segment in
 * items to the first configured color and half the configured size.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class FractionAnimation extends BaseHolder {

    public static final TypedProperty ANIMATION_FRACTION =
            new TypedProperty(Float.class, "animationFraction", (byte) 6);

    public int repeatState;

    public float fraction;

    public ObjectAnimator animator;
    public boolean started;

    public final TimingHelper timing;

    public final IndicatorSpec config;

    public FractionAnimation(IndicatorSpec config) {
        super(3);
        this.repeatState = 1;
        this.config = config;
        this.timing = new TimingHelper((byte) 1);
    }

    @Override
    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void applyDuration() {
        ensureAnimator();
        // Duration is 333 ms times durationScale, truncated to a long; a scale of 1.5 gives 499.5,
        // which becomes 499 ms.
        animator.setDuration((long) (config.durationScale * 333.0F));
        resetState();
    }

    @Override
    public final void startAnimator() {
        ensureAnimator();
        resetState();
        animator.start();
    }

    public final void ensureAnimator() {
        if (animator == null) {
            float[] values = new float[2];
            values[0] = 0.0f;
            values[1] = 1.0f;
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, values);
            animator.setDuration((long) (config.durationScale * 333.0F));
            // For Android animators a null interpolator means linear progress.
            animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the animator repeats until cancelAnimator is
            // called.
            animator.setRepeatCount(-1);
            animator.addListener(new AnimatorCallbacks(this, (byte) 6));
        }
    }

    public final void resetState() {
        // Reset before start(), so the segments begin from the configured state on each start.
        started = true;
        repeatState = 1;
        ArrayList children = (ArrayList) items;
        for (int i = 0, size = children.size(); i < size; i++) {
            Segment segment = (Segment) children.get(i);
            segment.color = config.colors[0];
            segment.halfSize = config.size / 2;
        }
    }
}
