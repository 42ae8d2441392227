// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdRequest {
    private final String adUnitId;

    protected AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
