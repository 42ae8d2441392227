/*
 * Loads GamAppOpenCustomEvent by class name and records every load and show callback into one
 * ordered list. A load without the parameter key fails with code 101. With a unit string the load
 * succeeds, and the adapter returns itself as the ad. Showing it with the application context
 * fails with code 102. Showing it over a live activity reports opened, impression and closed, in
 * that order.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamAppOpenCustomEventTest {

    @Test
    public void adapterLoadedByClassNameRelaysTheAdsEvents() throws Exception {
        // What the mediation SDK does with the class name of the custom event.
        Adapter adapter = (Adapter) Class.forName("com.cyvetor.tlstunnel.utils.mediation.GamAppOpenCustomEvent")
                .getDeclaredConstructor().newInstance();
        // One list collects both load and show events, so the final assertion also checks their
        // order.
        List<String> events = new ArrayList<>();
        MediationAppOpenAdCallback relay = new MediationAppOpenAdCallback() {
            public void onAdOpened() { events.add("opened"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdFailedToShow(AdError error) { events.add("failed " + error.getCode()); }
            public void reportAdImpression() { events.add("impression"); }
            public void reportAdClicked() { events.add("clicked"); }
        };
        // A one-slot array lets the anonymous callback hand the loaded ad out.
        MediationAppOpenAd[] loaded = new MediationAppOpenAd[1];
        MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> load = new MediationAdLoadCallback<>() {
            // Returning relay routes the ad's later show events into the same list.
            public MediationAppOpenAdCallback onSuccess(MediationAppOpenAd ad) { loaded[0] = ad; return relay; }
            public void onFailure(AdError error) { events.add("load failed " + error.getCode()); }
        };

        Bundle noUnit = new Bundle();
        adapter.loadAppOpenAd(new MediationAppOpenAdConfiguration(RuntimeEnvironment.getApplication(), noUnit), load);
        assertEquals("load failed 101", events.get(0));

        Bundle unit = new Bundle();
        unit.putString("parameter", "/0000/app-open");
        adapter.loadAppOpenAd(new MediationAppOpenAdConfiguration(RuntimeEnvironment.getApplication(), unit), load);
        // Runs callbacks posted to the main looper before the loaded ad is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(adapter, loaded[0]);

        // The application context is not an activity, and this show ends in code 102 with no open
        // event.
        loaded[0].showAd(RuntimeEnvironment.getApplication());
        assertEquals("failed 102", events.get(1));
        // An Aviso screen serves as the activity to show over.
        Activity activity = Robolectric.buildActivity(Aviso.class, new Intent(RuntimeEnvironment.getApplication(), Aviso.class)
                .putExtra("atype", "atmsgonly")).setup().get();
        loaded[0].showAd(activity);
        assertEquals(List.of("load failed 101", "failed 102", "opened", "impression", "closed"), events);
    }
}
