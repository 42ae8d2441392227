// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAds;

/** A blank banner: its impression is reported once it is on screen with a callback set. */
public class AdView extends FrameLayout {
    private BannerAd bannerAd;
    private boolean impressionReported;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        impressionReported = false;
        bannerAd = new BannerAd(this);
        FullScreenAds.deliver(bannerAd, callback);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    void reportImpression() {
        if (!impressionReported && bannerAd != null && bannerAd.getAdEventCallback() != null) {
            impressionReported = true;
            bannerAd.getAdEventCallback().onAdImpression();
        }
    }
}
