/*
 * Keeps the rewarded ad held in AdState in step with each load outcome. A success stores the ad
 * and resets the failure streak. A failure drops any held ad and may schedule another try. Both
 * outcomes clear AdState.rewardedScheduled.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

/**
 * Load callback of the rewarded ad; a failed load is retried 15 s later, up to four times in a row.
 */
public final class FullScreenAdListener implements AdLoadCallback<RewardedAd> {
    public final int kind;

    public FullScreenAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String str = "Falha ao carregar Rewarded (" + adError.getCode() + ": " + adError.getMessage() + ")";
        AdState.rewardedScheduled = false;
        AdState.rewardedAd = null;
        Context appContext = VpnEnvironment.appContext;
        // When ads are off or the app context is not yet known, there is no retry and the failure
        // count stays as it is.
        if (VpnEnvironment.adsDisabled || appContext == null) {
            return;
        }
        // Post-increment: counts 0 to 3 retry, so a fifth failure in a row (count 4) stops the
        // retries until a load succeeds.
        if (AdState.rewardedFailures++ < 4) {
            AdState.scheduleRewardedLoad(appContext.getApplicationContext(), 15000L, false);
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdState.rewardedScheduled = false;
        // A success restarts the streak, so later failures get their four retries again.
        AdState.rewardedFailures = 0;
        AdState.rewardedAd = rewardedAd;
    }
}
