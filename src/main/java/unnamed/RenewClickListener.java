package unnamed;

import android.view.View;

import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import kotlin.jvm.internal.Ref;

/**
 * Renew's main button, whose job follows the screen's state: 0 renews without an ad once the wait
 * is over, 1 closes after a renewal, 2 asks again after an error, 4 loads the ad again, 5 shows
 * the loaded rewarded ad, and its reward counts the video and renews.
 */
public final class RenewClickListener implements View.OnClickListener {
    public final Renew renew;
    public final int kind;

    public RenewClickListener(Renew renew, int kind) {
        this.renew = renew;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                renew.requestConsult("nothing", renew.lastRenewFromNotification, false);
                return;
            case 1:
                renew.finish();
                return;
            case 2:
                renew.requestConsult(renew.lastRenewType, renew.lastRenewFromNotification, false);
                return;
            case 4:
                renew.runOnUiThread(new RenewUiUpdater(renew, 2));
                return;
            default:
                RewardedAd ad = AdState.rewardedAd;
                if (ad == null) {
                    renew.runOnUiThread(new RenewUiUpdater(renew, 2));
                    return;
                }
                AdState.rewardedAd = null;
                view.setEnabled(false);
                ad.show(renew, new MultiTaskRunner(new Ref.BooleanRef(), renew.getPreferences(), renew, (byte) 0));
        }
    }
}
