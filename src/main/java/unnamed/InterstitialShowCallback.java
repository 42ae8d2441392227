package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

/**
 * Events of the interstitial that AdState shows: a shown ad is used up and counted against the
 * caps, and the next one is requested once it is dismissed.
 */
public final class InterstitialShowCallback implements InterstitialAdEventCallback {
    public final SharedPreferences prefs;
    public final FragmentActivity activity;

    public InterstitialShowCallback(SharedPreferences prefs, FragmentActivity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdState.interstitialShowing = true;
        AdState.interstitialAd = null;
        AdState.lastAdShownTime = System.currentTimeMillis();
        AdState.updateInterstitialCounters(prefs);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdState.interstitialShowing = false;
        AdState.scheduleInterstitialLoad(0L, activity.getApplicationContext());
    }
}
