/*
 * Drives the Home screen's countdown text by passing the remaining milliseconds to
 * updateCountdownText on each tick and 0 when the timer finishes.
 */
package unnamed;

import android.os.CountDownTimer;

import com.cyvetor.tlstunnel.ui.Home;

public final class HomeCountdownTimer extends CountDownTimer {
    public final Home home;

    public HomeCountdownTimer(Home home, long millisInFuture) {
        // The tick interval is 1000 ms, so updates arrive about once a second.
        super(millisInFuture, 1000L);
        this.home = home;
    }

    @Override
    public final void onFinish() {
        home.updateCountdownText(0L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        home.updateCountdownText(millisUntilFinished);
    }
}
