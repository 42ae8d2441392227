/*
 * Feeds ProMonitor a store answer directly through its purchases-query callback and checks the
 * outcome. With no purchase, the shared dataVerified flag is cleared and dipro is broadcast. With
 * a paid purchase, the flag is set, pVacTd is broadcast, pvdata is stored and the open activity
 * shows the enabled snackbar. The effects are not all in place when the callback returns, so
 * storeAnswers polls for either broadcast before the assertions run.
 */
package com.cyvetor.tlstunnel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    @After
    public void reset() {
        // dataVerified is static, so it is cleared after each test to keep one result from
        // reaching the next.
        VpnEnvironment.dataVerified = false;
    }

    private boolean sent(String action) {
        // Iterates over a copy, so broadcasts sent meanwhile by other threads do not disturb the
        // loop.
        for (Intent intent : List.copyOf(shadowOf(app).getBroadcastIntents())) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    /** The store's answer to the subscription query, which no store here can give. */
    private void storeAnswers(ProMonitor monitor, List<Purchase> purchases) throws InterruptedException {
        monitor.onQueryPurchasesResponse(ok, purchases);
        // Up to 100 waits of 20 ms, about 2 s in all, ending as soon as either result broadcast
        // appears.
        for (int i = 0; i < 100 && !sent("dipro") && !sent("pVacTd"); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void withoutASubscriptionProGoesOff() throws Exception {
        // Set beforehand so the test shows the empty answer turning it off.
        VpnEnvironment.dataVerified = true;
        ProMonitor monitor = Robolectric.buildService(ProMonitor.class).create().get();
        storeAnswers(monitor, Collections.emptyList());
        assertFalse(VpnEnvironment.dataVerified);
        assertTrue(sent("dipro"));
    }

    @Test
    public void aBoughtSubscriptionIsStoredAndTurnsProOn() throws Exception {
        // The activity must exist for the snackbar to have a view to appear in.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProMonitor monitor = Robolectric.buildService(ProMonitor.class).create().get();
        // A paid state, as the store would report it.
        Purchase bought = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"pro\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
        storeAnswers(monitor, Collections.singletonList(bought));
        assertTrue(VpnEnvironment.dataVerified);
        assertTrue(sent("pVacTd"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("pvdata", "").length() > 0);
        // The snackbar is posted to the main thread and shows only once that thread is drained.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View snackText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.proversionenabled), ((android.widget.TextView) snackText).getText().toString());
    }
}
