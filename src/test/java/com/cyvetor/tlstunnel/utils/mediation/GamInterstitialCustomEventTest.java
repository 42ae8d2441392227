/*
 * Loads GamInterstitialCustomEvent by class name and runs the same load-then-show sequence as the
 * app-open test. A load with an empty bundle fails with 101. A load with a unit parameter returns
 * the adapter itself as the ad. Showing it over an Aviso activity reports opened, impression and
 * closed. All events go into one list, so the final assertion checks their order.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamInterstitialCustomEventTest {

    @Test
    public void interstitialAdapterLoadsAndRelaysItsEvents() throws Exception {
        Adapter adapter = (Adapter) Class.forName("com.cyvetor.tlstunnel.utils.mediation.GamInterstitialCustomEvent")
                .getDeclaredConstructor().newInstance();
        // Load failures and show events share this list.
        List<String> events = new ArrayList<>();
        MediationInterstitialAdCallback relay = new MediationInterstitialAdCallback() {
            public void onAdOpened() { events.add("opened"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailedToShow(AdError error) { events.add("failed " + error.getCode()); }
            public void reportAdImpression() { events.add("impression"); }
            public void reportAdClicked() { events.add("clicked"); }
        };
        // A one-slot array lets the anonymous callback hand the loaded ad out.
        MediationInterstitialAd[] loaded = new MediationInterstitialAd[1];
        MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> load = new MediationAdLoadCallback<>() {
            public MediationInterstitialAdCallback onSuccess(MediationInterstitialAd ad) { loaded[0] = ad; return relay; }
            public void onFailure(AdError error) { events.add("load failed " + error.getCode()); }
        };
        // An empty bundle has no parameter key, so this load fails with code 101 and leaves the
        // slot empty.
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(RuntimeEnvironment.getApplication(), new Bundle()), load);
        Bundle unit = new Bundle();
        unit.putString("parameter", "/0000/interstitial");
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(RuntimeEnvironment.getApplication(), unit), load);
        // Runs callbacks posted to the main looper before the loaded ad is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(adapter, loaded[0]);

        // Shown over a fully set-up activity, the ad must add exactly three events after the load
        // failure.
        loaded[0].showAd(Robolectric.buildActivity(Aviso.class, new Intent(RuntimeEnvironment.getApplication(), Aviso.class)
                .putExtra("atype", "atmsgonly")).setup().get());
        assertEquals(List.of("load failed 101", "opened", "impression", "closed"), events);
    }
}
