/*
 * Mediation adapter that loads an app-open ad through the newer ads SDK and presents it to the
 * mediation framework as a MediationAppOpenAd. initialize reports success at once, and
 * loadAppOpenAd reads the ad unit ID from the server parameter "parameter", loads the ad, and on
 * success stores both the ad and the callback that onSuccess returns. Those two fields are shared
 * with showAd and with the event forwarder. showAd can only show something after a load has
 * succeeded, and events are only forwarded once onSuccess has returned its callback.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.List;


public final class GamAppOpenCustomEvent extends Adapter implements MediationAppOpenAd {

    /**
     * Set only in onAdLoaded, and null until a load succeeds; while null, showAd with an Activity
     * does nothing.
     */
    private AppOpenAd appOpenAd;

    /**
     * Package-private so the event forwarder can read it; null until onSuccess returns.
     */
    MediationAppOpenAdCallback appOpenAdCallback;

    @Override
    public VersionInfo getVersionInfo() {
        // The same version 1.0.0 is reported for the adapter and for the SDK.
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // These are null checks only; nothing from the configuration list is used.
        context.getClass();
        initializationCompleteCallback.getClass();
        list.getClass();
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadAppOpenAd(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback) {
        mediationAppOpenAdConfiguration.getClass();
        mediationAdLoadCallback.getClass();
        // A missing key and an empty string both count as no ID and fail with code 101 before any
        // request is made.
        String adUnitId = mediationAppOpenAdConfiguration.getServerParameters().getString("parameter");
        if (adUnitId == null || adUnitId.length() == 0) {
            mediationAdLoadCallback.onFailure(new AdError(101, "GAM Ad Unit ID is missing", "GamAppOpenCustomEvent"));
            return;
        }
        AdRequest adRequest = new AdRequest.Builder(adUnitId).build();
        AppOpenAd.load(adRequest, new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd params) {
                params.getClass();
                appOpenAd = params;
                // The mediation callback is stored before the event forwarder is attached, so
                // events the forwarder receives after this point find it set.
                appOpenAdCallback = mediationAdLoadCallback.onSuccess(GamAppOpenCustomEvent.this);

                // The field is read again into a local before each use rather than using params
                // directly.
                AppOpenAd currentAd = appOpenAd;
                if (currentAd != null) {
                    currentAd.setImmersiveMode(true);
                }

                AppOpenAd currentAd2 = appOpenAd;
                if (currentAd2 != null) {
                    GamAppOpenCustomEvent$loadAppOpenAd$1$onAdLoaded$1 impressionCallback = new GamAppOpenCustomEvent$loadAppOpenAd$1$onAdLoaded$1(GamAppOpenCustomEvent.this);
                    currentAd2.setAdEventCallback(impressionCallback);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                error.getClass();
                // Load errors keep their code and message, with this adapter's name as the domain.
                mediationAdLoadCallback.onFailure(new AdError(error.getCode(), error.getMessage(), "GamAppOpenCustomEvent"));
            }
        });
    }

    @Override
    public void showAd(Context context) {
        context.getClass();
        // Showing needs an Activity; any other context fails with code 102 through the stored
        // callback, and if no load has succeeded that report is skipped too.
        if (context instanceof Activity) {
            AppOpenAd params = appOpenAd;
            if (params != null) {
                params.show((Activity) context);
            }
        } else {
            MediationAppOpenAdCallback err = appOpenAdCallback;
            if (err != null) {
                err.onAdFailedToShow(new AdError(102, "Context must be an Activity", "GamAppOpenCustomEvent"));
            }
        }
    }
}
