// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.interstitial;

public interface InterstitialAdEventCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdImpression() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid(com.google.android.libraries.ads.mobile.sdk.common.AdValue value) {
    }

    default void onAdFailedToShowFullScreenContent(com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError error) {
    }

    default void onAppEvent(String name, String data) {
    }
}
