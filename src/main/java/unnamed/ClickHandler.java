package unnamed;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

/**
 * Click lambdas: kind 2, the subscribe button: the store's purchase screen opens for the chosen
 * plan; kinds 0 and 1, the export dialog's save and share buttons.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ProVersionDialog dialog;
    public final ProductDetails productDetails;
    public final SshConfigDialogFragment exportDialog;

    public ClickHandler(int kind, ProVersionDialog dialog, ProductDetails productDetails) {
        this.kind = kind;
        this.dialog = dialog;
        this.productDetails = productDetails;
        this.exportDialog = null;
    }

    public ClickHandler(SshConfigDialogFragment exportDialog, byte kind) {
        this.kind = kind;
        this.dialog = null;
        this.productDetails = null;
        this.exportDialog = exportDialog;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            // Share (1) also hands the written file to another app.
            exportDialog.hasCryptoConfig = kind == 1;
            exportDialog.startExport();
            return;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(dialog.selectedOfferToken)
                .build();
        dialog.billingClient.launchBillingFlow(dialog.requireActivity(),
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
    }
}
