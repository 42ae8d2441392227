/*
 * Two lazily created singletons react to an on/off signal by driving a main-thread Handler held in
 * static fields of another class. The state-0 instance forwards on to ad2.b, and on off cancels
 * ad2.j and clears ad2.h. The other instance, on on, creates a main-looper handler if none exists,
 * posts ri3.j at once and ri3.k after 200 ms. On off it cancels ri3.k and clears the handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.ri3;

public final class ToggleListener implements by2, jw2 {
    public static ToggleListener instance;
    public static ToggleListener secondInstance;
    public ContentObserver observer;
    public Object handlerToken;
    /**
     * Picks the branch in a: 0 takes the first case, and any other value takes the default case.
     */
    public final int previousState;
    public float level;

    public ToggleListener(int i, Object obj, Object obj2) {
        this.previousState = i;
        this.level = 0.0f;
    }

    /**
     * Built on the first call and returned unchanged afterwards; its state is 1.
     */
    public static ToggleListener createAdsInstance() {
        if (secondInstance == null) {
            yx1 dependency = new yx1(11);
            zn1 provider = new zn1(7);
            secondInstance = new ToggleListener(1, provider, dependency);
        }
        return secondInstance;
    }

    /**
     * Built on the first call and returned unchanged afterwards; its state is 0.
     */
    public static ToggleListener getInstance() {
        if (instance == null) {
            yx1 dependency = new yx1(7);
            xx1 provider = new xx1(8);
            instance = new ToggleListener(0, provider, dependency);
        }
        return instance;
    }

    @Override
    public final void a(boolean z) {
        switch (this.previousState) {
            case 0:
                if (z) {
                    ad2.f.getClass();
                    ad2.b();
                    return;
                }
                ad2.f.getClass();
                Handler handler = ad2.h;
                // A null handler means nothing is scheduled, so off is a no-op.
                if (handler != null) {
                    handler.removeCallbacks(ad2.j);
                    ad2.h = null;
                    return;
                }
                return;
            default:
                if (z) {
                    ri3.g.getClass();
                    // The null check means only the first on schedules work; repeated on calls do
                    // nothing until off clears the handler.
                    if (ri3.i == null) {
                        Handler handler2 = new Handler(Looper.getMainLooper());
                        ri3.i = handler2;
                        handler2.post(ri3.j);
                        ri3.i.postDelayed(ri3.k, 200L);
                        return;
                    }
                    return;
                }
                ri3.g.getClass();
                Handler handler3 = ri3.i;
                // Clearing ri3.i lets a later on call create a new handler and post again.
                if (handler3 != null) {
                    handler3.removeCallbacks(ri3.k);
                    ri3.i = null;
                    return;
                }
                return;
        }
    }
}
