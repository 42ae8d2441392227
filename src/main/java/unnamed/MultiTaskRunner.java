/*
 * Acts as a callback whose three untyped fields are cast differently by each method. As a
 * task-completion listener, it launches the in-app review flow once a review-info request
 * succeeds. As a rewarded-ad listener, it records the reward and updates the stored video counters
 * before renewing. Each method casts the fields to fixed types, so a runner filled for one
 * callback throws ClassCastException if used as the other.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Ref;

public final class MultiTaskRunner implements OnCompleteListener, OnUserEarnedRewardListener {

    public final byte kind;
    public final Object owner;
    public final Object context;
    public final Object payload;

    public MultiTaskRunner(Object owner, Object context, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    @Override public void onComplete(Task task) {
        final Activity activity;
        final ReviewManager reviewManager;
        // Here owner must hold the task that requested the ReviewInfo, context the ReviewManager
        // and payload a MainActivity. The result is read from owner, not from the Task argument.
        Task reviewInfoTask = (Task) this.owner;
        reviewManager = (ReviewManager) this.context;
        activity = (MainActivity) this.payload;

        // If the request failed, nothing happens: no review flow is shown and no error is
        // reported.
        if (reviewInfoTask.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) reviewInfoTask.getResult();
            Task launchFlowTask = reviewManager.launchReviewFlow(activity, reviewInfo);

            // When the flow finishes, completion goes to a DelegatingCallback of kind 15 that
            // holds the same activity.
            launchFlowTask.addOnCompleteListener(new DelegatingCallback(activity, (byte) 15));
        }
    }

    /**
     * The rewarded ad's reward on the renew screen: marks it earned and clears the shown ad, then
     * updates the daily and the hourly video counters, and renews by video. Each counter restarts
     * at 1 when its stored date key differs from the current one and otherwise increments; for
     * example, a matching date with count 3 stores 4.
     */
    @Override    public void onUserEarnedReward(RewardItem prefsSource)
    {
      Ref.BooleanRef writer = (Ref.BooleanRef)this.owner;
      SharedPreferences prefs = (SharedPreferences)this.context;
      Renew dialog = (Renew)this.payload;
      writer.element = true;
      AdState.rewardedAd = null;
      // The daily counter is keyed by tokenFor(false) and the hourly one by tokenFor(true). Each
      // is compared with the key stored from the last reward.
      String today = VpnEnvironment.tokenFor(false);
      String lastAdDate = prefs.getString("gd4Lrfa", "");
      String todayDrops = VpnEnvironment.tokenFor(true);
      String lastDropDate = prefs.getString("Ss5fGn2", "");
      // Both counters are staged on one editor and written together by apply, which persists in
      // the background rather than blocking the caller.
      SharedPreferences.Editor editor = prefs.edit();
      if (!today.equals(lastAdDate))
      {
        editor.putString("gd4Lrfa", today);
        editor.putInt("adXs5SFd",1);
      }
      else
      {
        int adCount = prefs.getInt("adXs5SFd",0);
        editor.putInt("adXs5SFd",adCount+1);
      }

      if (!todayDrops.equals(lastDropDate))
      {
        editor.putString("Ss5fGn2", todayDrops);
        editor.putInt("drVw5ad",1);
      }
      else
      {
        int adCount = prefs.getInt("drVw5ad",0);
        editor.putInt("drVw5ad",adCount+1);
      }
      editor.apply();
      // Renewal starts only after both counter updates are queued.
      dialog.requestConsult("video", false, false);
    }
}
