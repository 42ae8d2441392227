/*
 * Mediation adapter that loads a banner through the newer ads SDK into its own AdView and hands
 * that view to the mediation framework through getView. loadBannerAd creates the AdView first,
 * then checks the ad unit ID from the server parameter "parameter", builds a request sized from
 * the requested ad size, and loads into the view. On success it stores the callback from onSuccess
 * and attaches an event forwarder that reads that callback. getView throws until a load call has
 * created the view, so it must follow loadBannerAd.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


public final class GamBannerCustomEvent extends Adapter implements MediationBannerAd {

    /**
     * Created at the start of each loadBannerAd call, even when the ad unit ID then turns out to
     * be missing.
     */
    private AdView adView;

    /**
     * Package-private so the event forwarder can read it; null until a load succeeds.
     */
    MediationBannerAdCallback bannerAdCallback;

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(1, 0, 0);
    }

    @Override
    public View getView() {
        // With no view yet, this throws an UninitializedPropertyAccessException naming "adView".
        AdView adBannerView = adView;
        if (adBannerView != null) {
            return adBannerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adView");
        throw null;
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        context.getClass();
        initializationCompleteCallback.getClass();
        list.getClass();
        initializationCompleteCallback.onInitializationSucceeded();
    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        mediationBannerAdConfiguration.getClass();
        mediationAdLoadCallback.getClass();
        // requireNonNull throws if the configuration has no context, and this happens before the
        // ID is checked.
        adView = new AdView(Objects.requireNonNull(mediationBannerAdConfiguration.getContext()));
        String adUnitId = mediationBannerAdConfiguration.getServerParameters().getString("parameter");
        // A missing or empty ID fails with code 101, while the AdView created above stays
        // assigned.
        if (adUnitId == null || adUnitId.length() == 0) {
            mediationAdLoadCallback.onFailure(new AdError(101, "GAM Ad Unit ID is missing", "GamBannerCustomEvent"));
            return;
        }
        // The banner size is taken from the requested ad size.
        AdSize initialAdState = new AdSize(mediationBannerAdConfiguration.getAdSize().getWidth(), mediationBannerAdConfiguration.getAdSize().getHeight());
        // For example, a requested 320 by 50 size gives a request for a 320 by 50 banner under the
        // given ad unit ID.
        BannerAdRequest adRequest = new BannerAdRequest.Builder(adUnitId, initialAdState).build();
        AdView adBannerView = adView;
        // The field is read again here, and a null value throws the same uninitialized-property
        // exception as getView.
        if (adBannerView != null) {
            adBannerView.loadAd(adRequest, new AdLoadCallback<BannerAd>() {
                @Override
                public void onAdLoaded(BannerAd params) {
                    params.getClass();
                    // The BannerAd itself is not stored in a field; only its event callback is
                    // set, and it is wired to the callback stored here.
                    bannerAdCallback = mediationAdLoadCallback.onSuccess(GamBannerCustomEvent.this);

                    GamBannerCustomEvent$loadBannerAd$1$onAdLoaded$1 cb = new GamBannerCustomEvent$loadBannerAd$1$onAdLoaded$1(GamBannerCustomEvent.this);

                    params.setAdEventCallback(cb);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    error.getClass();
                    // Load errors keep their code and message, with this adapter's name as the
                    // domain.
                    mediationAdLoadCallback.onFailure(new AdError(error.getCode(), error.getMessage(), "GamBannerCustomEvent"));
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
    }
}
