// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public final class MobileAds {
    private static InitializationConfig config;

    private MobileAds() {
    }

    /** Starts at once: there are no adapters to wait for, so the listener hears back on the main thread. */
    public static void initialize(Context context, InitializationConfig initializationConfig,
                                  OnAdapterInitializationCompleteListener listener) {
        config = initializationConfig;
        new Handler(Looper.getMainLooper()).post(listener::onAdapterInitializationComplete);
    }

    public static InitializationConfig getInitializationConfig() {
        return config;
    }
}
