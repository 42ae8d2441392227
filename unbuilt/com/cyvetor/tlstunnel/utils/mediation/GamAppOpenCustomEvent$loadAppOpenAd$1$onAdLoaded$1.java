package com.cyvetor.tlstunnel.utils.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

import unnamed.ErrorCodes;
import unnamed.FullScreenCallback;
import unnamed.AdPaidValue;
import unnamed.ShowError;

/**
 * Relays full-screen events of the loaded app-open ad to the mediation callback. Each event is
 * dropped while that callback is null.
 */
public final class GamAppOpenCustomEvent$loadAppOpenAd$1$onAdLoaded$1 implements FullScreenCallback {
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
    public void onAdFailedToShowFullScreenContent(ShowError error) {
        error.getClass();
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            // The show error code is mapped through ErrorCodes.toCode, and the message is passed
            // on unchanged.
            callback.onAdFailedToShow(new AdError(ErrorCodes.toCode(error.errorCode), error.message, "GamAppOpenCustomEvent"));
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
    public void onAdPaid(AdPaidValue adValue) {
        // Paid events are null-checked but not forwarded.
        adValue.getClass();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MediationAppOpenAdCallback callback = adapter.appOpenAdCallback;
        if(callback != null) {
            // Shown maps to onAdOpened, and dismissed maps to onAdClosed.
            callback.onAdOpened();
        }
    }
}
