/*
 * Drives a repeating 0-to-1 fraction through an ObjectAnimator that writes into this object
 * through the ANIMATION_FRACTION property. ensureAnimator builds the animator lazily and it is
 * then reused. startAnimation and prepareAnimation both create it if needed and then call
 * resetState. resetState marks an update as pending, sets phase back to 1, and moves every target
 * point to the first anchor and half the size.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class FractionAnimator extends AnimationBase {
    public static final lo ANIMATION_FRACTION = new lo("animationFraction", 6, Float.class);
    public ObjectAnimator animator;
    public final ListenerList listeners;
    public final AnimationParams params;
    public boolean pendingUpdate;
    public int phase = 1;
    public float value;

    public FractionAnimator(AnimationParams params) {
        super(3);
        this.params = params;
        this.listeners = new ListenerList(1);
    }

    @Override
    public final void bindEvent(AnimationEvent event) {
    }

    @Override
    public final void cancelAnimation() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    public final void ensureAnimator() {
        if (this.animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator = ofFloat;
            // Duration is durationScale times 333 ms; for example, 1.5 gives 499 ms once the cast
            // truncates 499.5. A null interpolator gives linear timing, and a repeat count of -1
            // repeats without end.
            ofFloat.setDuration((long) (this.params.durationScale * 333.0f));
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new h2(6, this));
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onReset() {
    }

    public final void resetState() {
        this.pendingUpdate = true;
        this.phase = 1;
        Iterator it = ((ArrayList) this.targets).iterator();
        while (it.hasNext()) {
            PointHolder pointHolder = (PointHolder) it.next();
            AnimationParams animationParams = this.params;
            pointHolder.x = animationParams.anchors[0];
            pointHolder.y = animationParams.size / 2;
        }
    }

    @Override
    public final void startAnimation() {
        ensureAnimator();
        resetState();
        this.animator.start();
    }

    @Override
    public final void prepareAnimation() {
        ensureAnimator();
        // ensureAnimator sets the duration only when it first builds the animator, so it is
        // reapplied here to pick up a changed durationScale.
        this.animator.setDuration((long) (this.params.durationScale * 333.0f));
        resetState();
    }
}
