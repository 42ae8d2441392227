// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAds;

public final class InterstitialAd {
    private InterstitialAdEventCallback adEventCallback;
    private boolean immersiveMode;

    private InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        FullScreenAds.deliver(new InterstitialAd(), callback);
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setAdEventCallback(InterstitialAdEventCallback callback) {
        adEventCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenAds.show(adEventCallback, () -> { });
    }
}
