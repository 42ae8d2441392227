// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
