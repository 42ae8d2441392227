package unnamed;

import static org.junit.Assert.assertEquals;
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
        for (int i = 0; i < 100 && dialog.messageText.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, dialog.messageText.getVisibility());
        assertEquals(host.getString(R.string.proindisponivel), dialog.messageText.getText().toString());
        assertEquals(View.GONE, dialog.contentLayout.getVisibility());
    }
}
