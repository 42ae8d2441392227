/*
 * Drawable.Callback that turns a child drawable's invalidate, schedule and unschedule requests
 * into the same calls on HostDrawable itself; the who argument is ignored, so every child is
 * treated alike.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackBridge implements Drawable.Callback {
    public final HostDrawable host;

    public DrawableCallbackBridge(HostDrawable host2) {
        this.host = host2;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        this.host.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.host.scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        this.host.unscheduleSelf(what);
    }
}
