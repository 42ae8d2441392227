package unnamed;

import android.os.CountDownTimer;

import com.cyvetor.tlstunnel.ui.dialogs.Renew;

/**
 * Renew's wait for the rewarded ad, 10 minutes at most: the load indicator fills as it runs, and
 * once it ends without an ad the time can be renewed without one (RenewUiUpdater case 3).
 */
public final class RenewCountDownTimer extends CountDownTimer {
    public final Renew renew;
    public final long total;
    public boolean cancelled;
    public boolean finished;

    public RenewCountDownTimer(Renew renew, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.renew = renew;
        this.total = 600000L;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        renew.cdTimeLeft = millisUntilFinished;
        renew.loadIndicator.setProgress((int) (100 - millisUntilFinished * 100 / total));
    }

    @Override
    public final void onFinish() {
        finished = true;
        renew.cdTimeLeft = 0L;
        renew.runOnUiThread(new RenewUiUpdater(renew, 3));
    }
}
