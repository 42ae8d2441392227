/*
 * Loads an interstitial through the newer Google Mobile Ads SDK and presents it to AdMob mediation
 * as a MediationInterstitialAd. Mediation calls initialize, then loadInterstitialAd, which reads
 * the ad unit ID from the server parameters and starts an asynchronous load. On success, the
 * loaded ad and the callback returned by onSuccess are kept in fields. showAd later displays the
 * stored ad, and the event callback attached at load time forwards click, open, close, impression
 * and show-failure events to the stored mediation callback. showAd displays nothing unless a load
 * has succeeded first.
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
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

import java.util.List;

/**
 * Interstitial custom event adapter for AdMob mediation backed by GAM SDK.
 *
 * AdMob calls loadInterstitialAd() with the GAM ad unit ID from serverParameters,
 * loads a GAM interstitial ad, then AdMob calls showAd() to display it.
 */
public final class GamInterstitialCustomEvent extends Adapter implements MediationInterstitialAd {

	/**
	 * Assigned only in onAdLoaded, so it stays null until a load succeeds, and showAd skips
	 * display while it is null.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Package-private. It holds the callback that onSuccess returned, and every forwarder
	 * null-checks it, so events before a successful load are dropped.
	 */
	MediationInterstitialAdCallback interstitialAdCallback;

	@Override
	public VersionInfo getSDKVersionInfo() {
		// A fixed 1.0.0 is reported here and by getVersionInfo below.
		return new VersionInfo(1, 0, 0);
	}

	@Override
	public VersionInfo getVersionInfo() {
		return new VersionInfo(1, 0, 0);
	}

	@Override
	public void initialize(
			Context context,
			InitializationCompleteCallback callback,
			List<MediationConfiguration> configurations
	) {
		// getClass() is used only as a null check: a null argument throws NullPointerException
		// before success is reported.
		context.getClass();
		callback.getClass();
		configurations.getClass();
		// No setup work is done, so success is reported synchronously whenever the arguments are
		// non-null.
		callback.onInitializationSucceeded();
	}

	@Override
	public void loadInterstitialAd(
			MediationInterstitialAdConfiguration configuration,
			MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback
	) {
		configuration.getClass();
		callback.getClass();

		// Bundle.getString returns null when the "parameter" key is absent, which the check below
		// treats as a missing ID.
		String adUnitId = configuration.getServerParameters().getString("parameter");
		// Null and empty IDs both fail with code 101 before any network load is started.
		if (adUnitId == null || adUnitId.length() == 0) {
			AdError error = new AdError(101, "GAM Ad Unit ID is missing", "GamInterstitialCustomEvent");
			callback.onFailure(error);
			return;
		}
		// Only the ad unit ID is set on the request.
		InterstitialAd.load(
				new AdRequest.Builder(adUnitId).build(),
				new AdLoadCallback<InterstitialAd>() {
					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						error.getClass();
						// The load error's code and message are copied unchanged, and only the
						// domain becomes the class name.
						callback.onFailure(new AdError(error.getCode(), error.getMessage(), "GamInterstitialCustomEvent"));
					}

					@Override
					public void onAdLoaded(InterstitialAd ad) {
						// Stored before onSuccess hands this adapter to mediation; showAd reads
						// this field.
						GamInterstitialCustomEvent.this.interstitialAd = ad;
						MediationInterstitialAdCallback adCallback = callback.onSuccess(GamInterstitialCustomEvent.this);
						// The returned callback is the target for all later event forwarding. If
						// it is null, each forwarder below drops its event.
						interstitialAdCallback = adCallback;
						
						// Turn on both options on the loaded ad
						if(interstitialAd != null) {
							// Set on the loaded ad before any show call.
							interstitialAd.setImmersiveMode(true);
						}
						
						// Set the event callback to send ad events through callbacks
						if (interstitialAd != null) {
							// Attached after interstitialAdCallback is assigned, so forwarded
							// events have a target.
							interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
								@Override
								public void onAppEvent(String name, String data) {
									// App events are only null-checked and not forwarded.
									name.getClass();
								}

								@Override
								public void onAdClicked() {
									if (interstitialAdCallback != null) {
										interstitialAdCallback.reportAdClicked();
									}
								}

								@Override
								public void onAdDismissedFullScreenContent() {
									if (interstitialAdCallback != null) {
										interstitialAdCallback.onAdClosed();
									}
								}

								@Override
								public void onAdShowedFullScreenContent() {
									if (interstitialAdCallback != null) {
										interstitialAdCallback.onAdOpened();
									}
								}

								@Override
								public void onAdImpression() {
									if (interstitialAdCallback != null) {
										interstitialAdCallback.reportAdImpression();
									}
								}

								@Override
								public void onAdPaid(AdValue value) {
									// Paid events are only null-checked, and no revenue is passed
									// to mediation.
									value.getClass();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
									error.getClass();
									if (interstitialAdCallback != null) {
										// The show error's code and message pass through unchanged.
										interstitialAdCallback.onAdFailedToShow(new AdError(error.getCode(), error.getMessage(), "GamInterstitialCustomEvent"));
									}
								}
							});
						}
					}
				}
		);
	}

	@Override
	public void showAd(Context context) {
		context.getClass();
		// Display needs an Activity. Any other Context is reported as a show failure with code
		// 102, but only if a load has already stored a callback.
		if (!(context instanceof Activity)) {
			if (interstitialAdCallback != null) {
				interstitialAdCallback.onAdFailedToShow(new AdError(
						102, "Context must be an Activity", "GamInterstitialCustomEvent"
				));
			}
			return;
		}
		
		if (interstitialAd != null) {
			Activity activity = (Activity) context;
			InterstitialAd ad = interstitialAd;
			// Whether the show succeeds is reported asynchronously through the event callback
			// attached in onAdLoaded.
			ad.show(activity);
		}
	}
}
