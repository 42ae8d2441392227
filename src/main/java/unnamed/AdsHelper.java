/*
 * Receives the result of an app-open ad load and records it in the shared AdState fields. A
 * successful load clears the scheduled flag and the failure counter, and keeps the ad only while
 * the app is in the foreground or visible and ads are not disabled. A failed load drops any stored
 * ad. Unless ads are disabled or no application context is set, it also schedules another load
 * after 15 seconds.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * Callbacks and static helpers; the behaviour of an instance depends on {@link #kind}.
 */
public final class AdsHelper implements AdLoadCallback<AppOpenAd> {
    public final int kind;

    public AdsHelper(int i) {
        this.kind = i;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String str = "Falha ao carregar AppOpen (" + adError.getCode() + ": " + adError.getMessage() + ")";
        AdState.appOpenScheduled = false;
        AdState.appOpenAd = null;
        if (VpnEnvironment.adsDisabled) {
            return;
        }
        Context appContext = VpnEnvironment.appContext;
        if (appContext == null) {
            return;
        }
        boolean z = AdState.appOpenLoading;
        int i = AdState.interstitialFailures;
        AdState.interstitialFailures = i + 1;
        // The counter is compared before its increment, so counted failures 0 to 3 reschedule. The
        // fifth counted failure since the last success stops retrying.
        if (i < 4) {
            Context applicationContext = appContext.getApplicationContext();
            applicationContext.getClass();
            AdState.scheduleAppOpenLoad(15000L, applicationContext);
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenAd.getClass();
        AdState.appOpenScheduled = false;
        AdState.interstitialFailures = 0;
        if ((VpnEnvironment.foreground || VpnEnvironment.visible) && !VpnEnvironment.adsDisabled) {
            AdState.appOpenAd = appOpenAd;
            appOpenAd.setImmersiveMode(true);
            System.currentTimeMillis();
        }
    }
}
