/*
 * Keeps the interstitial held in AdState in step with each load outcome. A success stores the ad
 * and resets AdState.retryCount. A failure drops any held ad and may schedule another try. Both
 * outcomes clear AdState.interstitialScheduled.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Load callback of the interstitial; a failed load is retried 15 s later, up to four times in a row.
 */
public final class InterstitialAdListener implements AdLoadCallback<InterstitialAd> {
    public final int kind;

    public InterstitialAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String str = "Falha ao carregar Intersticial (" + adError.getCode() + ": " + adError.getMessage() + ")";
        AdState.interstitialScheduled = false;
        AdState.interstitialAd = null;
        Context appContext = VpnEnvironment.appContext;
        // When ads are off or the app context is not yet known, there is no retry and retryCount
        // stays as it is.
        if (VpnEnvironment.adsDisabled || appContext == null) {
            return;
        }
        // Post-increment: counts 0 to 3 retry, so the fifth failure in a row (count 4) ends the
        // retries. The delay comes first in this call.
        if (AdState.retryCount++ < 4) {
            AdState.scheduleInterstitialLoad(15000L, appContext.getApplicationContext());
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdState.interstitialScheduled = false;
        // A success restarts the streak, so later failures get four retries again.
        AdState.retryCount = 0;
        AdState.interstitialAd = interstitialAd;
    }
}
