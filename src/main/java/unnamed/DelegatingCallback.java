package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.cyvetor.tlstunnel.utils.mediation.GamRewardedCustomEvent;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.SharedPreferences;
import com.cyvetor.tlstunnel.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;

/**
 * One adapter for many callback interfaces. Methods that switch on kind pick their behavior from
 * it, and each path casts target to the type it expects, so a mismatched target fails with
 * ClassCastException.
 */
public final class DelegatingCallback implements ActivityResultCallback, ProductDetailsResponseListener, OnSuccessListener, OnCompleteListener,
        OnUserEarnedRewardListener {
    public final byte kind;
    public final Object target;

    public DelegatingCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {

        Object source = this.target;

        switch (this.kind) {

            case 0: {
                // true finishes the screen. false turns it into a denial notice whose button
                // closes it.
                Aviso aviso = (Aviso) source;

                if ((Boolean) result) {
                    int flag = Aviso.DEFAULT_VALUE;

                    aviso.finish();
                } else {
                    View toolbar = aviso.toolbar;
                    // Each unset view is reported by field name. The throw null after it ends
                    // the method if the report returns.
                    if (toolbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                        throw null;
                    }

                    toolbar.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(),
                            R.color.APKTOOL_DUPLICATE_color_0x7f06041a));

                    View applyButton = aviso.applyButton;
                    if (applyButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                        throw null;
                    }

                    applyButton.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(),
                            R.drawable.APKTOOL_DUPLICATE_drawable_0x7f08007d));

                    TextView infoText = aviso.msgView;
                    if (infoText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                        throw null;
                    }

                    infoText.setText(R.string.permissaontfnegada);

                    TextView applyText = aviso.applyText;
                    if (applyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicartxt");
                        throw null;
                    }

                    applyText.setText(R.string.fechar);

                    View closeButton = aviso.applyButton;
                    if (closeButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                        throw null;
                    }

                    closeButton.setOnClickListener(new AvisoClickListener(aviso, (byte) 2));
                }

                return;
            }

        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult detailsResult) {

        ProVersionDialog receiver = (ProVersionDialog) this.target;

        result.getClass();
        detailsResult.getClass();

        // 0 is BillingResponseCode.OK. Any other code goes straight to onError.
        if (result.getResponseCode() != 0) {

            receiver.onError();

            return;
        }

        List<ProductDetails> productDetailsList = detailsResult.getProductDetailsList();

        productDetailsList.getClass();

        // Only the first element of the list is used. A null result, or a product with
        // no offers, leads to onError.
        ProductDetails details = (ProductDetails) CollectionsKt.firstOrNull(productDetailsList);

        List<ProductDetails.SubscriptionOfferDetails> offerDetails;

        if (details != null) {
            offerDetails = details.getSubscriptionOfferDetails();
        } else {
            offerDetails = null;
        }

        if (details != null) {
            Collection<ProductDetails.SubscriptionOfferDetails> offers = offerDetails;

            if (offers != null && !offers.isEmpty()) {
                Iterable<ProductDetails.SubscriptionOfferDetails> offerIterable = offerDetails;

                // Base plans are matched by id, "p1m" here and "p1y" below. The first match wins,
                // and an absent plan gives null.
                Iterator<ProductDetails.SubscriptionOfferDetails> monthlyIterator = offerIterable.iterator();
                Object monthlyCandidate;
                do {
                    if (!monthlyIterator.hasNext()) {
                        monthlyCandidate = null;
                        break;
                    }
                    monthlyCandidate = monthlyIterator.next();
                } while (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) monthlyCandidate).getBasePlanId(), "p1m"));

                ProductDetails.SubscriptionOfferDetails monthly = (ProductDetails.SubscriptionOfferDetails) monthlyCandidate;

                Iterator<ProductDetails.SubscriptionOfferDetails> yearlyIterator = offerIterable.iterator();
                Object yearlyCandidate;
                do {
                    if (!yearlyIterator.hasNext()) {
                        yearlyCandidate = null;
                        break;
                    }
                    yearlyCandidate = yearlyIterator.next();
                } while (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) yearlyCandidate).getBasePlanId(), "p1y"));

                ProductDetails.SubscriptionOfferDetails yearly = (ProductDetails.SubscriptionOfferDetails) yearlyCandidate;

                ProductDetails.PricingPhases monthlyPhases;
                List<ProductDetails.PricingPhase> monthlyPhaseList;
                ProductDetails.PricingPhase monthlyPhase;
                String monthlyPrice;
                // The price is the formatted price of the first pricing phase. Any null
                // along the chain yields "".
                if (monthly == null || (monthlyPhases = monthly.getPricingPhases()) == null
                        || (monthlyPhaseList = monthlyPhases.getPricingPhaseList()) == null
                        || (monthlyPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(monthlyPhaseList)) == null
                        || (monthlyPrice = monthlyPhase.getFormattedPrice()) == null) {
                    monthlyPrice = "";
                }

                ProductDetails.PricingPhases yearlyPhases;
                List<ProductDetails.PricingPhase> yearlyPhaseList;
                ProductDetails.PricingPhase yearlyPhase;
                String yearlyPrice;
                if (yearly == null || (yearlyPhases = yearly.getPricingPhases()) == null
                        || (yearlyPhaseList = yearlyPhases.getPricingPhaseList()) == null
                        || (yearlyPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(yearlyPhaseList)) == null
                        || (yearlyPrice = yearlyPhase.getFormattedPrice()) == null) {
                    yearlyPrice = "";
                }

                String monthlyToken;
                if (monthly == null || (monthlyToken = monthly.getOfferToken()) == null) {
                    monthlyToken = "";
                }

                String yearlyToken;
                if (yearly == null || (yearlyToken = yearly.getOfferToken()) == null) {
                    yearlyToken = "";
                }

                RadioGroup plansGroup = receiver.plansGroup;

                if (plansGroup == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("rgplanos");
                    throw null;
                }

                // The yearly token is chosen when the checked radio button has this id. Any other
                // button, or none (-1), selects the monthly token.
                receiver.selectedOfferToken = plansGroup.getCheckedRadioButtonId() == R.id.APKTOOL_DUPLICATE_id_0x7f0902e1
                        ? yearlyToken : monthlyToken;

                LifecycleOwner viewLifecycleOwner = receiver.getViewLifecycleOwner();

                viewLifecycleOwner.getClass();

                // Tied to the view lifecycle owner rather than the fragment itself.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SubscriptionPlanLoader(receiver, monthlyPrice, yearlyPrice, monthlyToken, yearlyToken, details, null));

                return;
            }
        }

        receiver.onError();
    }

    @Override
    public void onComplete(Task task) {

        // Sets the flag whether the task succeeded or failed. apply writes it asynchronously.
        MainActivity activity = (MainActivity) this.target;

        task.getClass();

        int flag = MainActivity.Companion.getInitialFlag();

        SharedPreferences preferences = activity.getAppPreferences();
        preferences.getClass();

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("reviewRequested", true);
        editor.apply();
    }

    @Override
    public void onSuccess(Object result) {

        Function1 resultHandler = (Function1) this.target;

        // Both kinds forward the result the same way.
        switch (this.kind) {
            case 13: {

                int flag = MainActivity.Companion.getInitialFlag();

                resultHandler.invoke(result);

                return;
            }

            default: {

                int flag = MainActivity.Companion.getInitialFlag();

                resultHandler.invoke(result);

                return;
            }
        }

    }

    /** Kind 6: the reward of a mediated rewarded ad goes to its adapter. */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        GamRewardedCustomEvent.notifyRewardComplete((GamRewardedCustomEvent) this.target, reward);
    }
}
