// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class BannerAd {
    private final AdView view;
    private BannerAdEventCallback adEventCallback;

    BannerAd(AdView view) {
        this.view = view;
    }

    public void setAdEventCallback(BannerAdEventCallback callback) {
        adEventCallback = callback;
        if (view.isAttachedToWindow()) {
            view.reportImpression();
        }
    }

    BannerAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }
}
