/*
 * Animates RecyclerView flings and smooth scrolls by advancing an OverScroller once per animation
 * frame. fling and smoothScroll restart the scroller at 0,0, and postStep then schedules run as an
 * animation callback on the view. Each run turns the scroller's movement since the last frame into
 * a delta and passes it to the view's scrolling methods. It then either posts itself again or
 * returns the view to idle. runningFrame and rerunRequested make a postStep issued during run wait
 * until run ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    public final RecyclerView recyclerView;
    /**
     * Scroller position seen on the previous frame, zeroed when an animation starts at 0,0 so
     * per-frame deltas stay relative.
     */
    public int lastX;
    public int lastY;
    public OverScroller scroller;
    public Interpolator interpolator;
    /**
     * runningFrame is true only inside run; rerunRequested records a postStep made meanwhile and
     * is cleared at the start of each run.
     */
    public boolean runningFrame;
    public boolean rerunRequested;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        Interpolator defaultInterpolator = RecyclerView.I0;
        this.interpolator = defaultInterpolator;
        this.runningFrame = false;
        this.rerunRequested = false;
        // An OverScroller's interpolator is fixed when it is built, so the scroller is always
        // paired with the stored interpolator; fling and smoothScroll rebuild it when the
        // reference changes.
        this.scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
    }

    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        Interpolator currentInterpolator = this.interpolator;
        Interpolator defaultInterpolator = RecyclerView.I0;
        if (currentInterpolator != defaultInterpolator) {
            this.interpolator = defaultInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
        }
        // Bounds of Integer.MIN_VALUE and Integer.MAX_VALUE leave the fling unclamped, so the
        // view's own scrolling decides where it stops.
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postStep();
    }

    public final void smoothScroll(int dx, int dy, int duration, BaseInterpolator interpolator) {
        Interpolator defaultInterpolator;
        RecyclerView recyclerView = this.recyclerView;
        // Integer.MIN_VALUE means derive the duration from the larger axis: 300 ms plus 300 ms per
        // container length, capped at 2000. dx 600, dy 100 and width 1080 give (600/1080 + 1) x
        // 300 = 466 ms. A zero size makes the ratio infinite, so the cap applies, unless the
        // distance is also 0, when the NaN casts to 0.
        if (duration == Integer.MIN_VALUE) {
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            boolean useXVelocity = absDx > absDy;
            if (!useXVelocity) {
                absDx = absDy;
            }
            int containerSize = useXVelocity ? recyclerView.getWidth() : recyclerView.getHeight();
            duration = Math.min((int) ((((float) absDx / containerSize) + 1.0f) * 300.0f), 2000);
        }

        if (interpolator == null) {
            defaultInterpolator = RecyclerView.I0;
        } else {
            defaultInterpolator = interpolator;
        }
        
        if (this.interpolator != defaultInterpolator) {
            this.interpolator = defaultInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
        }
        this.lastY = 0;
        this.lastX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, dx, dy, duration);
        postStep();
    }

    /**
     * Inside run this only sets rerunRequested, and run posts the step after it finishes;
     * otherwise, removing pending callbacks first keeps at most one step queued.
     */
    public final void postStep() {
        if (this.runningFrame) {
            this.rerunRequested = true;
            return;
        }
        View view = this.recyclerView;
        view.removeCallbacks(this);
        WeakHashMap viewMap = ek2.a;
        view.postOnAnimation(this);
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        // consumedBuffer, scrollConsumed and nestedBuffer all name the same s0 array, so each
        // zeroing clears what the previous call wrote, and each subtraction reads what the latest
        // call stored.
        int[] consumedBuffer = recyclerView.s0;
        // With the view's n field null, the animation is dropped: queued steps are removed and the
        // scroller aborted, and the scroll state is left unchanged.
        if (recyclerView.n == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        this.rerunRequested = false;
        this.runningFrame = true;
        recyclerView.o();
        OverScroller activeScroller = this.scroller;
        if (activeScroller.computeScrollOffset()) {
            int currX = activeScroller.getCurrX();
            int currY = activeScroller.getCurrY();
            // currX 120 after lastX 80 gives deltaX 40.
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int hresult = RecyclerView.n(deltaX, recyclerView.H, recyclerView.J, recyclerView.getWidth());
            int vresult = RecyclerView.n(deltaY, recyclerView.I, recyclerView.K, recyclerView.getHeight());
            int[] scrollConsumed = recyclerView.s0;
            scrollConsumed[0] = 0;
            scrollConsumed[1] = 0;
            // When t returns true, the amounts it stored in the shared array come off both deltas
            // before the view scrolls.
            if (recyclerView.t(hresult, vresult, 1, scrollConsumed, null)) {
                hresult -= consumedBuffer[0];
                vresult -= consumedBuffer[1];
            }
            // Mode 2 is View.OVER_SCROLL_NEVER, so m is skipped when overscroll is disabled.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.m(hresult, vresult);
            }
            int consumedX = 0;
            int consumedY = 0;
            // Without the view's m field, f0 is not called, consumedX and consumedY stay 0 and the
            // whole delta is left over.
            if (recyclerView.m != null) {
                consumedBuffer[0] = 0;
                consumedBuffer[1] = 0;
                recyclerView.f0(hresult, vresult, consumedBuffer);
                consumedX = consumedBuffer[0];
                consumedY = consumedBuffer[1];
                hresult -= consumedX;
                vresult -= consumedY;
                z11 glowEffect = recyclerView.n.e;
                // With items present, n.e's a value is clamped to the last item index before g
                // receives this frame's consumption; with no items, i is called instead.
                if (glowEffect != null && !glowEffect.d && glowEffect.e) {
                    int itemCount = recyclerView.g0.b();
                    if (itemCount == 0) {
                        glowEffect.i();
                    } else {
                        if (glowEffect.a >= itemCount) {
                            glowEffect.a = itemCount - 1;
                            glowEffect.g(consumedX, consumedY);
                        } else {
                            glowEffect.g(consumedX, consumedY);
                        }
                    }
                }
            }
            if (!recyclerView.p.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] nestedBuffer = recyclerView.s0;
            nestedBuffer[0] = 0;
            nestedBuffer[1] = 0;
            recyclerView.u(consumedX, consumedY, hresult, vresult, null, 1, nestedBuffer);
            // A non-zero leftover after u means that axis was blocked this frame.
            int unconsumedX = hresult - consumedBuffer[0];
            int unconsumedY = vresult - consumedBuffer[1];
            boolean didScroll = consumedX != 0 || consumedY != 0;
            if (didScroll) {
                recyclerView.v(consumedX, consumedY);
            }
            if (!RecyclerView.d(recyclerView)) {
                recyclerView.invalidate();
            }
            // Example: X at its final value and Y still moving with nothing left over gives
            // atBoundaryY false, so stepping continues.
            boolean finishedCurrX = activeScroller.getCurrX() == activeScroller.getFinalX();
            boolean finishedCurrY = activeScroller.getCurrY() == activeScroller.getFinalY();
            boolean isFinished = activeScroller.isFinished();
            boolean atBoundaryX = finishedCurrX || unconsumedX != 0;
            boolean atBoundaryY = finishedCurrY || unconsumedY != 0;
            // Keep stepping while either axis can still move without being blocked
            boolean scrollDone = (!isFinished && (!atBoundaryX || !atBoundaryY)) ? false : true;
            z11 glowEffect2 = recyclerView.n.e;
            // A set d flag on n.e keeps frames coming after the scroll is done, and each continued
            // frame reports the consumed amounts to the e0 listener.
            if (glowEffect2 != null && glowEffect2.d || !scrollDone) {
                postStep();
                fl0 listener = recyclerView.e0;
                if (listener != null) {
                    listener.a(recyclerView, consumedX, consumedY);
                }
            } else {
                int overScrollMode = recyclerView.getOverScrollMode();
                if (overScrollMode != 2) {
                    int rawVelocity = (int) activeScroller.getCurrVelocity();
                    int velocityX = unconsumedX < 0 ? -rawVelocity : unconsumedX > 0 ? rawVelocity : 0;
                    int velocityY = unconsumedY < 0 ? -rawVelocity : unconsumedY > 0 ? rawVelocity : 0;
                    if (velocityX < 0) {
                        recyclerView.x();
                        if (recyclerView.H.isFinished()) {
                            recyclerView.H.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.y();
                        if (recyclerView.J.isFinished()) {
                            recyclerView.J.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.z();
                        if (recyclerView.I.isFinished()) {
                            recyclerView.I.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.w();
                        if (recyclerView.K.isFinished()) {
                            recyclerView.K.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                if (RecyclerView.G0) {
                    dq cacheHelper = recyclerView.f0;
                    int[] clearItems = (int[]) cacheHelper.e;
                    if (clearItems != null) {
                        Arrays.fill(clearItems, -1);
                    }
                    cacheHelper.d = 0;
                }
            }

            if (Build.VERSION.SDK_INT >= 35) {
                sq1.a(recyclerView, Math.abs(activeScroller.getCurrVelocity()));
            }
        }
        z11 finalGlow = recyclerView.n.e;
        if (finalGlow != null && finalGlow.d) {
            finalGlow.g(0, 0);
        }
        // runningFrame is cleared first, so a requested rerun is posted directly here; a frame
        // where computeScrollOffset returned false leaves rerunRequested false, and the view goes
        // idle (state 0).
        this.runningFrame = false;
        if (!this.rerunRequested) {
            recyclerView.setScrollState(0);
            recyclerView.n0(1);
        } else {
            recyclerView.removeCallbacks(this);
            WeakHashMap viewMap = ek2.a;
            recyclerView.postOnAnimation(this);
        }
    }
}
