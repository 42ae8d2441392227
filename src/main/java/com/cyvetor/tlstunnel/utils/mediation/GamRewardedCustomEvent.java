/*
 * Loads a rewarded ad through the newer Google Mobile Ads SDK and presents it to AdMob mediation
 * as a MediationRewardedAd. loadRewardedAd reads the ad unit ID from the server parameters, loads
 * asynchronously and, on success, stores the ad and the mediation callback returned by onSuccess.
 * An event callback attached at load time forwards impression, open, click, close and show-failure
 * events to that callback. showAd displays the stored ad on an Activity and passes a
 * DelegatingCallback built with this adapter. notifyRewardComplete reports video completion and
 * the earned reward to the same stored callback.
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
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

import java.util.List;

import unnamed.DelegatingCallback;


/**
 * Rewarded custom event adapter for AdMob mediation backed by GAM SDK.
 */
public final class GamRewardedCustomEvent extends Adapter implements MediationRewardedAd {

	/**
	 * Reports video completion first, then the earned reward, with a separate null check before
	 * each. The RewardItem is only null-checked, so its type and amount are not passed to
	 * mediation.
	 */
	private static final void onRewardComplete(
			GamRewardedCustomEvent event,
			RewardItem reward
	) {
		reward.getClass();
		if (event.rewardedAdCallback != null) {
			event.rewardedAdCallback.onVideoComplete();
		}
		if (event.rewardedAdCallback != null) {
			event.rewardedAdCallback.onUserEarnedReward();
		}
	}

	/**
	 * Public static entry point for reward completion. It passes the adapter and the reward
	 * straight to the private method above.
	 */
	public static void notifyRewardComplete(
			GamRewardedCustomEvent event,
			RewardItem reward
	) {
		onRewardComplete(event, reward);
	}

	/**
	 * Assigned only in onAdLoaded; showAd skips display while it is null.
	 */
	private RewardedAd rewardedAd;
	/**
	 * Package-private, so the static reward methods and the event forwarders read the same
	 * callback. It stays null until a load succeeds.
	 */
	MediationRewardedAdCallback rewardedAdCallback;

	@Override
	public VersionInfo getSDKVersionInfo() {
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
		// These getClass() calls act as null checks, and a null argument throws
		// NullPointerException.
		context.getClass();
		callback.getClass();
		configurations.getClass();
		// No setup is done, so success is reported synchronously for any non-null arguments.
		callback.onInitializationSucceeded();
	}

	@Override
	public void loadRewardedAd(
			MediationRewardedAdConfiguration configuration,
			MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback
	) {
		configuration.getClass();
		callback.getClass();

		String adUnitId = configuration.getServerParameters().getString("parameter");
		// A null or empty ID (a missing key gives null) fails with code 101, and no load is
		// started.
		if (adUnitId == null || adUnitId.length() == 0) {
			AdError error = new AdError(101, "GAM Ad Unit ID is missing", "GamRewardedCustomEvent");
			callback.onFailure(error);
			return;
		}
		RewardedAd.load(
				new AdRequest.Builder(adUnitId).build(),
				new AdLoadCallback<RewardedAd>() {
					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						error.getClass();
						// Only the error domain is replaced. The code and message pass through
						// unchanged.
						callback.onFailure(new AdError(error.getCode(), error.getMessage(), "GamRewardedCustomEvent"));
					}

					@Override
					public void onAdLoaded(RewardedAd ad) {
						GamRewardedCustomEvent.this.rewardedAd = ad;
						// The ad is stored before onSuccess, and the returned callback is kept for
						// all later forwarding, including reward completion.
						MediationRewardedAdCallback adCallback = callback.onSuccess(GamRewardedCustomEvent.this);
						rewardedAdCallback = adCallback;
						
						// Turn on both options on the loaded ad
						if(rewardedAd != null) {
							rewardedAd.setImmersiveMode(true);
						}
						
						// Set the event callback to send ad events through callbacks
						if (rewardedAd != null) {
							// Attached only after rewardedAdCallback is assigned, so events reach
							// mediation.
							rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {
								@Override
								public void onAdImpression() {
									if (rewardedAdCallback != null) {
										rewardedAdCallback.reportAdImpression();
									}
								}

								// Opening the full-screen ad is reported both as opened and as the
								// start of the video, in that order.
								@Override
								public void onAdShowedFullScreenContent() {
									if (rewardedAdCallback != null) {
										rewardedAdCallback.onAdOpened();
									}
									if (rewardedAdCallback != null) {
										rewardedAdCallback.onVideoStart();
									}
								}

								// Metadata changes are ignored.
								@Override
								public void onAdMetadataChanged() {
								}

								@Override
								public void onAdClicked() {
									if (rewardedAdCallback != null) {
										rewardedAdCallback.reportAdClicked();
									}
								}

								@Override
								public void onAdDismissedFullScreenContent() {
									if (rewardedAdCallback != null) {
										rewardedAdCallback.onAdClosed();
									}
								}

								@Override
								public void onAdPaid(AdValue value) {
									// Paid events are only null-checked, and no revenue is
									// reported.
									value.getClass();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
									error.getClass();
									if (rewardedAdCallback != null) {
										// The show error's code and message are copied, and the
										// domain is set to this class.
										rewardedAdCallback.onAdFailedToShow(new AdError(error.getCode(), error.getMessage(), "GamRewardedCustomEvent"));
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
		// A non-Activity Context is reported as a show failure with code 102, if a callback is
		// already stored.
		if (!(context instanceof Activity)) {
			if (rewardedAdCallback != null) {
				rewardedAdCallback.onAdFailedToShow(new AdError(
						102, "Context must be an Activity", "GamRewardedCustomEvent"
				));
			}
			return;
		}
		
		if (rewardedAd != null) {
			Activity activity = (Activity) context;
			RewardedAd ad = rewardedAd;
			// The reward listener, built with this adapter, goes with the show call so it is in
			// place once display begins.
			DelegatingCallback dispatchHandler = new DelegatingCallback(this, (byte) 6);
			// The show outcome arrives through the event callback set at load time.
			ad.show(activity, dispatchHandler);
		}
	}
}
