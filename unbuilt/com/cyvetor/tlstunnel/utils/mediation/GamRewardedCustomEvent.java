package com.cyvetor.tlstunnel.utils.mediation;

import ads_mobile_sdk.jh1;
import ads_mobile_sdk.lw2;
import ads_mobile_sdk.ph0;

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

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.AdLoadCallback;
import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.AdValue;
import unnamed.DispatchHandler;
import unnamed.ErrorCodes;
import unnamed.FullScreenContentError;
import unnamed.LoadError;
import unnamed.RewardedAd;
import unnamed.RewardedAdEventListener;
import unnamed.TypedAmount;

/**
 * Rewarded custom event adapter for AdMob mediation backed by GAM SDK.
 */
public final class GamRewardedCustomEvent extends Adapter implements MediationRewardedAd {

	/**
	 * Reports video completion first and the earned reward second, with each call null-checked on
	 * its own. The reward amount is not passed to AdMob, and a null reward throws
	 * NullPointerException.
	 */
	private static final void onRewardComplete(
			GamRewardedCustomEvent event,
			TypedAmount reward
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
	 * Public static entry point to the private handler, with identical behaviour.
	 */
	public static void notifyRewardComplete(
			GamRewardedCustomEvent event,
			TypedAmount reward
	) {
		onRewardComplete(event, reward);
	}

	/**
	 * Set only by a successful load. While it is null, showAd does nothing.
	 */
	private RewardedAd rewardedAd;
	/**
	 * Holds whatever onSuccess returned and may be null, so every use is null-checked.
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
		// getClass() acts as a null check. Success is reported at once, and the configurations are
		// not used.
		context.getClass();
		callback.getClass();
		configurations.getClass();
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
		// A missing or empty "parameter" value fails with code 101 and no request is made.
		if (adUnitId == null || adUnitId.length() == 0) {
			AdError error = new AdError(101, "GAM Ad Unit ID is missing", "GamRewardedCustomEvent");
			callback.onFailure(error);
			return;
		}
		// Only the ad unit ID is set. The other request fields are empty or null.
		AdLoader.loadRewarded(
				new AdRequest(
						adUnitId,
						new LinkedHashSet(),
						null,
						new LinkedHashMap(),
						new Bundle(),
						new HashSet(),
						new HashSet(),
						new LinkedHashMap(), null
				),
				new AdLoadCallback<RewardedAd>() {
					@Override
					public void onAdFailedToLoad(LoadError error) {
						error.getClass();
						callback.onFailure(new AdError(error.getCode().value, error.getMessage(), "GamRewardedCustomEvent"));
					}

					@Override
					public void onAdLoaded(RewardedAd ad) {
						// Stored before onSuccess so showAd can find the ad once success is
						// reported.
						GamRewardedCustomEvent.this.rewardedAd = ad;
						MediationRewardedAdCallback adCallback = callback.onSuccess(GamRewardedCustomEvent.this);
						// Assigned after onSuccess returns. Earlier events are dropped by the null
						// checks.
						rewardedAdCallback = adCallback;
						
						// Turn on both options on the loaded ad
						if(rewardedAd != null) {
							((lw2)rewardedAd).b.n = true;
							((lw2)rewardedAd).b.o = true;
						}
						
						// Set RewardedAdEventListener to send ad events through callbacks
						if (rewardedAd != null) {
							((lw2)rewardedAd).c.setValue((lw2)rewardedAd, lw2.e[0], new RewardedAdEventListener() {
								@Override
								public void onAdImpression() {
									if (rewardedAdCallback != null) {
										rewardedAdCallback.reportAdImpression();
									}
								}

								@Override
								public void onAdShowedFullScreenContent() {
									// onAdOpened is sent before onVideoStart.
									if (rewardedAdCallback != null) {
										rewardedAdCallback.onAdOpened();
									}
									if (rewardedAdCallback != null) {
										rewardedAdCallback.onVideoStart();
									}
								}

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
									// Paid events are not forwarded.
									value.getClass();
								}

								@Override
								public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
									error.getClass();
									if (rewardedAdCallback != null) {
										rewardedAdCallback.onAdFailedToShow(new AdError(ErrorCodes.toInt(error.code), error.message, "GamRewardedCustomEvent"));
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
		// A non-Activity context fails with code 102 and nothing is shown.
		if (!(context instanceof Activity)) {
			if (rewardedAdCallback != null) {
				rewardedAdCallback.onAdFailedToShow(new AdError(
						102, "Context must be an Activity", "GamRewardedCustomEvent"
				));
			}
			return;
		}
		
		// Without a loaded ad this returns with no callback.
		if (rewardedAd != null) {
			Activity activity = (Activity) context;
			RewardedAd ad = rewardedAd;
			// The handler, built with this adapter, is installed before the show call so it is in
			// place once display begins.
			DispatchHandler dispatchHandler = new DispatchHandler(6, this);
			jh1 holder = ((lw2)ad).b;
			ph0 handlerHolder = holder.j();
			// The write happens under handlerHolder's monitor, so code that synchronizes on the
			// same object sees it.
			synchronized (handlerHolder) {
				handlerHolder.n = dispatchHandler;
			}
			((lw2)ad).b.a(activity);
		}
	}
}
