// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.common;

/** Events of a full-screen ad (app-open, interstitial, rewarded). */
public interface FullScreenContentCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdImpression() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid(AdValue value) {
    }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
    }
}
