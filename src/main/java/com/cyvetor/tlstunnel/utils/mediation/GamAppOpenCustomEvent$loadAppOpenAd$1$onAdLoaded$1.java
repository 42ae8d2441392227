/*
 * Forwards full-screen event reports from a loaded app-open ad to the mediation callback held by
 * the GamAppOpenCustomEvent that created it. Each forwarding method reads
 * adapter.appOpenAdCallback at the moment the event arrives, so events that come while that field
 * is still null are dropped instead of failing. Paid events are only null-checked and go nowhere.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

public final class GamAppOpenCustomEvent$loadAppOpenAd$1$onAdLoaded$1 implements AppOpenAdEventCallback {
    /**
     * The adapter whose appOpenAdCallback field is read on every event, so a callback stored after
     * construction is still used.
     */
    final GamAppOpenCustomEvent adapter;

    public GamAppOpenCustomEvent$loadAppOpenAd$1$onAdLoaded$1(GamAppOpenCustomEvent adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        // getClass() throws NullPointerException on a null error before the callback is consulted.
        error.getClass();
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            // The show error's code and message are passed on unchanged.
            callback.onAdFailedToShow(new AdError(error.getCode(), error.getMessage(), "GamAppOpenCustomEvent"));
        }
    }

    @Override
    public void onAdImpression() {
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            callback.reportAdImpression();
        }
    }

    @Override
    public void onAdPaid(AdValue adValue) {
        // The revenue value is checked for null and then not reported anywhere.
        adValue.getClass();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            callback.onAdOpened();
        }
    }
}
