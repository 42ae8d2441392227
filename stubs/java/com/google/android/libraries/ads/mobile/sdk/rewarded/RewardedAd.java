// Stand-in for the next-generation Google Mobile Ads SDK, which no registry serves here: only the
// members the app calls. It never reaches a network: a load gives a blank ad, a show calls the app's
// callbacks in the order the SDK documents (shown, impression, dismissed).
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAds;

public final class RewardedAd {
    private RewardedAdEventCallback adEventCallback;
    private boolean immersiveMode;

    private RewardedAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        FullScreenAds.deliver(new RewardedAd(), callback);
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setAdEventCallback(RewardedAdEventCallback callback) {
        adEventCallback = callback;
    }

    /** The blank ad plays through: shown, impression, the reward (1 "reward"), dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenAds.show(adEventCallback, () -> rewardListener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
