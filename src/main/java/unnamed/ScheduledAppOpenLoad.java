/*
 * Runs one scheduled ad load for AdState. The kind picks the ad format and its unit id, and each
 * load reports to a listener held in AdState, so the result reaches shared state rather than this
 * runnable.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * The delayed load that AdState schedules: kind 0 loads the app-open ad, any other kind the
 * interstitial.
 */
public final class ScheduledAppOpenLoad implements Runnable {
    public final int kind;

    public ScheduledAppOpenLoad(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AppOpenAd.load(new AdRequest.Builder(AdState.adUnitIdAppOpen).build(), AdState.rewardedListener);
                return;
            // Any kind other than 0, not only 1, loads the interstitial.
            default:
                InterstitialAd.load(new AdRequest.Builder(AdState.adUnitIdInterstitial).build(), AdState.interstitialListener);
        }
    }
}
