/*
 * Loads GamBannerCustomEvent by class name and asks it for a 320 by 50 banner, with an Aviso
 * activity as the context. The load callback must receive the adapter itself. Its view is then
 * added to the activity's content frame. After idling, exactly one impression and no other event
 * must have been relayed.
 */
package com.cyvetor.tlstunnel.utils.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamBannerCustomEventTest {

    @Test
    public void bannerAdapterHandsItsViewOverAndReportsTheImpression() throws Exception {
        // The intent carries only the type extra, which is enough to set up the screen.
        Aviso activity = Robolectric.buildActivity(Aviso.class, new Intent().putExtra("atype", "atmsgonly")).setup().get();
        Adapter adapter = (Adapter) Class.forName("com.cyvetor.tlstunnel.utils.mediation.GamBannerCustomEvent")
                .getDeclaredConstructor().newInstance();
        List<String> events = new ArrayList<>();
        MediationBannerAdCallback relay = new MediationBannerAdCallback() {
            public void onAdOpened() { events.add("opened"); }
            public void onAdClosed() { events.add("closed"); }
            public void reportAdImpression() { events.add("impression"); }
            public void reportAdClicked() { events.add("clicked"); }
        };
        // A one-slot array lets the anonymous callback hand the loaded banner out.
        MediationBannerAd[] loaded = new MediationBannerAd[1];
        Bundle unit = new Bundle();
        unit.putString("parameter", "/0000/banner");
        adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, unit, new AdSize(320, 50)),
                new MediationAdLoadCallback<>() {
                    public MediationBannerAdCallback onSuccess(MediationBannerAd ad) { loaded[0] = ad; return relay; }
                    public void onFailure(AdError error) { events.add("load failed " + error.getCode()); }
                });
        // Runs callbacks posted to the main looper before the loaded banner is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(adapter, loaded[0]);

        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(loaded[0].getView());
        // Attaching the view and idling must produce the impression report and no click, open or
        // close.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("impression"), events);
    }
}
