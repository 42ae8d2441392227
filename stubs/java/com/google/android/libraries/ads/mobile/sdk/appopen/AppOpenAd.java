// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAds;

public final class AppOpenAd {
    private AppOpenAdEventCallback adEventCallback;
    private boolean immersiveMode;

    private AppOpenAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        FullScreenAds.deliver(new AppOpenAd(), callback);
    }

    public void setAdEventCallback(AppOpenAdEventCallback callback) {
        adEventCallback = callback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void show(Activity activity) {
        FullScreenAds.show(adEventCallback, () -> { });
    }
}
