/*
 * Groups view property animations so they start or cancel together. On start it applies the shared
 * delay, interpolator and listener bridge to each animation. isStarted guards both calls: start
 * does nothing while running, and cancel does nothing until started.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorSet {
    public final ArrayList animators = new ArrayList();
    public AnimationCallback listener;
    public Interpolator interpolator;
    public boolean isStarted;
    /**
     * The bridge is attached to animations only when a listener is set.
     */
    public final ListenerBridge updateListener = new ListenerBridge(this);
    /**
     * -1 marks an unset delay, so 0 still applies an explicit zero delay.
     */
    public long startDelay = -1;

    public final void cancel() {
        if (this.isStarted) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ((ViewPropertyAnimation) it.next()).cancel();
            }
            // Clearing the flag lets a later start run again.
            this.isStarted = false;
        }
    }

    public final void start() {
        if (this.isStarted) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimation animation = (ViewPropertyAnimation) it.next();
            long delay = this.startDelay;
            // A negative value means no delay was configured.
            if (delay >= 0) {
                animation.setStartDelay(delay);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // When viewRef returns no view, its interpolator and start are skipped.
                View view = (View) animation.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (this.listener != null) {
                animation.setListener(this.updateListener);
            }
            View view = (View) animation.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        // The flag is set only after every animation has been started.
        this.isStarted = true;
    }
}
