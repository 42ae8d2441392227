/*
 * Runs a scheduled rewarded ad load with AdState's rewarded unit id. The loaded ad, or the
 * failure, goes to AdState's shared listener, not to this runnable.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

/** The delayed rewarded load that AdState schedules. */
public final class ScheduledRewardedLoad implements Runnable {
    public final boolean showAfterLoad;
    public final SharedPreferences prefs;

    public ScheduledRewardedLoad(boolean showAfterLoad, SharedPreferences prefs) {
        this.showAfterLoad = showAfterLoad;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        // A new request is built on each run, so the same runnable can be run again for another
        // load.
        RewardedAd.load(new AdRequest.Builder(AdState.adUnitIdRewarded).build(), AdState.fullScreenAdListener);
    }
}
