/*
 * Shows ProVersionDialog over an Aviso host while binding to the store's billing service is set to
 * fail, then checks two outcomes. In the first, the missing billing connection produces the
 * proindisponivel message and hides the content layout. In the second, a purchase passed to
 * deliverResult marks the data as verified, shows the activated message with its order id, and
 * lets a tap on subscribeLayout dismiss the dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProVersionDialogTest {

    @Test
    public void withoutAStoreThePurchaseIsUnavailable() throws Exception {
        // This host has no app store: binding to the store's billing service fails, as on a
        // device without it.
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        Aviso host = Robolectric.buildActivity(Aviso.class, new Intent(RuntimeEnvironment.getApplication(), Aviso.class)
                .putExtra("atype", "atmsgonly")).setup().get();
        ProVersionDialog dialog = new ProVersionDialog();
        dialog.show(host.getSupportFragmentManager(), host.getString(R.string.proversion));
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 times, 20 ms apart (about 2 s), idling each time, because the failed
        // billing connection can report back from another thread. It stops as soon as the message
        // is visible.
        for (int i = 0; i < 100 && dialog.messageText.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, dialog.messageText.getVisibility());
        assertEquals(host.getString(R.string.proindisponivel), dialog.messageText.getText().toString());
        assertEquals(View.GONE, dialog.contentLayout.getVisibility());
    }

    @Test
    public void aPlanBoughtHereIsStoredAndShownActive() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        Aviso host = Robolectric.buildActivity(Aviso.class, new Intent(RuntimeEnvironment.getApplication(), Aviso.class)
                .putExtra("atype", "atmsgonly")).setup().get();
        ProVersionDialog dialog = new ProVersionDialog();
        dialog.show(host.getSupportFragmentManager(), host.getString(R.string.proversion));
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The store's answer to the purchase, a paid state that only a test supplies here.
            com.android.billingclient.api.Purchase bought = new com.android.billingclient.api.Purchase(
                    "{\"orderId\":\"GPA.7\",\"productId\":\"proversion\",\"purchaseState\":0,"
                            + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
            // Response code 0 is the billing library's OK code. deliverResult is called directly
            // with the result and the single purchase.
            dialog.deliverResult(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(),
                    java.util.Collections.singletonList(bought));
            shadowOf(Looper.getMainLooper()).idle();
            // The purchase's orderId, GPA.7, is copied into orderIdView.
            assertTrue(VpnEnvironment.dataVerified);
            assertEquals(host.getString(R.string.proversionactivatedmsg), dialog.messageText.getText().toString());
            assertEquals("GPA.7", dialog.orderIdView.getText().toString());
            // Once the plan is active, tapping subscribeLayout dismisses the dialog.
            dialog.subscribeLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!dialog.isAdded());
        } finally {
            // Runs in finally so the static flag is reset even when an assert fails, and the next
            // test starts unverified.
            VpnEnvironment.dataVerified = false;
        }
    }
}
