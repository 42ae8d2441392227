// Stand-in for the Google Mobile Ads mediation API (play-services-ads-api), which no registry serves:
// only the members the app's mediation adapters use. The ads SDK that would load an adapter by its
// class name is not rebuilt; the README shows that call.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** Events an adapter reports for a full-screen ad (app-open, interstitial, rewarded). */
public interface MediationFullScreenAdCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError error);

    void reportAdImpression();

    void reportAdClicked();
}
