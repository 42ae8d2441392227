/*
 * Forwards event reports from a loaded banner to the mediation callback held by the
 * GamBannerCustomEvent that created it. It reads adapter.bannerAdCallback on each event, so
 * nothing is reported while that field is null. Full-screen show failures, paid events and app
 * events are only null-checked and are not passed on.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

public final class GamBannerCustomEvent$loadBannerAd$1$onAdLoaded$1 implements BannerAdEventCallback {
    /**
     * Read on every event rather than copied, so a callback set after construction is still seen.
     */
    final GamBannerCustomEvent adapter;

    public GamBannerCustomEvent$loadBannerAd$1$onAdLoaded$1(GamBannerCustomEvent adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        MediationBannerAdCallback callback = adapter.bannerAdCallback;
        if(callback != null) {
            callback.reportAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MediationBannerAdCallback callback = adapter.bannerAdCallback;
        if(callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        // Unlike the app-open forwarder, a show failure is not reported to the mediation callback
        // here.
        error.getClass();
    }

    @Override
    public void onAdImpression() {
        MediationBannerAdCallback callback = adapter.bannerAdCallback;
        if(callback != null) {
            callback.reportAdImpression();
        }
    }

    @Override
    public void onAdPaid(AdValue adValue) {
        adValue.getClass();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MediationBannerAdCallback callback = adapter.bannerAdCallback;
        if(callback != null) {
            callback.onAdOpened();
        }
    }

    @Override
    public void onAppEvent(String name, String data) {
        // Only the name is null-checked; data is never touched and may be null.
        name.getClass();
    }
}
