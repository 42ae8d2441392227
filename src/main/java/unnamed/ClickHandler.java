package unnamed;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

/** The subscribe button (kind 2): the store's purchase screen opens for the chosen plan. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ProVersionDialog dialog;
    public final ProductDetails productDetails;

    public ClickHandler(int kind, ProVersionDialog dialog, ProductDetails productDetails) {
        this.kind = kind;
        this.dialog = dialog;
        this.productDetails = productDetails;
    }

    @Override
    public void onClick(View view) {
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(dialog.selectedOfferToken)
                .build();
        dialog.billingClient.launchBillingFlow(dialog.requireActivity(),
                BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
    }
}
