package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;

/**
 * Events of the app-open ad that App shows: a shown ad is used up and counted against the caps, and
 * the next one is requested once it is dismissed.
 */
public final class OpenAdCallback implements AppOpenAdEventCallback {
    public final SharedPreferences prefs;
    public final Activity activity;

    public OpenAdCallback(SharedPreferences prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdState.interstitialShowing = true;
        AdState.appOpenAd = null;
        AdState.lastAdShownTime = System.currentTimeMillis();
        AdState.updateAppOpenCounters(prefs);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.interstitialShowing = false;
        AdState.scheduleAppOpenLoad(0L, activity.getApplicationContext());
    }
}
