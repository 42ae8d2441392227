/*
 * Loads a rewarded ad through the mediation adapter found by class name, shows it over an Aviso
 * activity, and checks the exact order of events the adapter relays. The load callback keeps the
 * ad and returns a recording relay as the ad's callback, so every event the adapter reports lands
 * in one list that is compared at the end.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamRewardedCustomEventTest {

    @Test
    public void rewardedAdapterPassesTheRewardOn() throws Exception {
        // The adapter is created by reflection from its name, the way a mediation SDK would create
        // it, so the class needs a no-argument constructor this test can reach.
        Adapter adapter = (Adapter) Class.forName("com.cyvetor.tlstunnel.utils.mediation.GamRewardedCustomEvent")
                .getDeclaredConstructor().newInstance();
        List<String> events = new ArrayList<>();
        MediationRewardedAdCallback relay = new MediationRewardedAdCallback() {
            public void onAdOpened() { events.add("opened"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailedToShow(AdError error) { events.add("failed " + error.getCode()); }
            public void reportAdImpression() { events.add("impression"); }
            public void reportAdClicked() { events.add("clicked"); }
            public void onVideoStart() { events.add("video start"); }
            public void onVideoComplete() { events.add("video complete"); }
            public void onUserEarnedReward() { events.add("reward"); }
        };
        // A one-element array lets the anonymous load callback store the ad. If onFailure runs
        // instead, it stays null and the showAd call below throws before the events are compared.
        MediationRewardedAd[] loaded = new MediationRewardedAd[1];
        Bundle unit = new Bundle();
        unit.putString("parameter", "/0000/rewarded");
        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(RuntimeEnvironment.getApplication(), unit),
                new MediationAdLoadCallback<>() {
                    public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) { loaded[0] = ad; return relay; }
                    public void onFailure(AdError error) { events.add("load failed " + error.getCode()); }
                });
        // Runs any work posted to the main looper, so a load that finishes asynchronously has
        // called onSuccess before loaded[0] is read.
        shadowOf(Looper.getMainLooper()).idle();

        loaded[0].showAd(Robolectric.buildActivity(Aviso.class, new Intent(RuntimeEnvironment.getApplication(), Aviso.class)
                .putExtra("atype", "atmsgonly")).setup().get());
        // The expected sequence has video complete before the reward and closed last. No click and
        // no failure event may appear.
        assertEquals(List.of("opened", "video start", "impression", "video complete", "reward", "closed"), events);
    }
}
