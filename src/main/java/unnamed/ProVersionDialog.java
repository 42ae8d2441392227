package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.cyvetor.tlstunnel.R;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The purchase dialog of the pro version: it asks the store for the subscription's plans and shows
 * them, or says that the purchase is unavailable. Buying goes through the store's own screen.
 */
public final class ProVersionDialog extends DialogFragment implements BillingClientStateListener {
    // The pro subscription in the store; its base plans are "p1m" and "p1y".
    public static final String PRODUCT_ID = "proversion";

    public final Lazy prefs = LazyKt.lazy(new DispatchThunk(25, this));
    public BillingClient billingClient;
    public String selectedOfferToken = "";
    public View contentLayout;
    public RadioGroup plansGroup;
    public TextView monthlyButton;
    public TextView yearlyButton;
    public View progressBar;
    public View subscribeLayout;
    public TextView subscribeText;
    public TextView messageText;
    public TextView orderIdView;
    // The order of the plan bought here, once the store reports it.
    public String orderId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_proversion, container, false);
        contentLayout = view.findViewById(R.id.conteudo);
        plansGroup = view.findViewById(R.id.rgplanos);
        monthlyButton = view.findViewById(R.id.rb_mensal);
        yearlyButton = view.findViewById(R.id.APKTOOL_DUPLICATE_id_0x7f0902e1);
        progressBar = view.findViewById(R.id.progress);
        subscribeLayout = view.findViewById(R.id.assinar);
        subscribeText = view.findViewById(R.id.assinartxt);
        messageText = view.findViewById(R.id.msg);
        orderIdView = view.findViewById(R.id.orderIdTv);
        billingClient = BillingClient.newBuilder(requireContext())
                .setListener((result, purchases) -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new CoroutineSendResult(this, result, purchases, null, (byte) 0)))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        billingClient.endConnection();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            retryPurchaseQuery();
        } else {
            onError();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        onError();
    }

    /** Asks the store for the subscription's plans; the answer goes to DelegatingCallback. */
    public void retryPurchaseQuery() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(),
                new DelegatingCallback(this, (byte) 16));
    }

    /** No store or no plans: the dialog says the purchase is unavailable. */
    public void onError() {
        // The store may answer while the view is still being made: the change waits for the view.
        if (messageText == null) {
            return;
        }
        messageText.post(() -> {
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            messageText.setText(R.string.proindisponivel);
            messageText.setVisibility(View.VISIBLE);
        });
    }

    /**
     * The store's answer to a purchase made here: a bought plan is acknowledged with the store
     * when it is new, then stored as verified (TaggedTask case 8).
     */
    public void deliverResult(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            TaggedTask store = new TaggedTask(purchase, this, (byte) 8);
            if (purchase.isAcknowledged()) {
                store.invoke();
            } else {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), new MultiCallbackHandler(11, store, this));
            }
        }
    }
}
