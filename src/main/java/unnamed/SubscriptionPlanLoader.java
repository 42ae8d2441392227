/*
 * Runs as a Kotlin coroutine body that fills in the pro-version dialog once subscription prices
 * and plan ids are known. It writes a preference entry and shows the plan list in place of the
 * progress indicator. It labels the monthly and yearly options with their prices, and hides the
 * yearly option when there is no yearly price. It then wires plan selection to both plan ids and
 * enables the subscribe control with a click handler holding the product details.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.cyvetor.tlstunnel.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPlanLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String monthlyPlanId;
    public final String monthlyPrice;
    public final ProductDetails productDetails;

    public final ProVersionDialog fragment;
    public final String yearlyPlanId;
    public final String yearlyPrice;

    /**
     * The arity 2 passed to SuspendLambda matches Function2; every captured value is kept so
     * create can copy it into fresh instances.
     */
    public SubscriptionPlanLoader(ProVersionDialog proVersionDialog, String str, String str2, String str3, String str4, ProductDetails productDetails, Continuation continuation) {
        super(2, continuation);
        this.fragment = proVersionDialog;
        this.monthlyPrice = str;
        this.yearlyPrice = str2;
        this.monthlyPlanId = str3;
        this.yearlyPlanId = str4;
        this.productDetails = productDetails;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.yearlyPlanId;
        ProductDetails productDetails = this.productDetails;
        return new SubscriptionPlanLoader(fragment, monthlyPrice, yearlyPrice, monthlyPlanId, str, productDetails, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once with Unit as the
        // resumed value.
        return ((SubscriptionPlanLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
        // so it completes within this single call.
        ResultKt.throwOnFailure(obj);
        ProVersionDialog proVersionDialog = this.fragment;
        // The dialog's preferences are read from its prefs holder; apply commits the edit
        // asynchronously.
        SharedPreferences sharedPreferences = (SharedPreferences) proVersionDialog.prefs.getValue();
        sharedPreferences.getClass();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("", "");
        edit.apply();
        // Each view is a lateinit property of the dialog; a null one throws
        // UninitializedPropertyAccessException naming that property and skips every later UI step.
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        View view = this.fragment.contentLayout;
        if (view != null) {
            view.setVisibility(0);
            RadioGroup radioGroup = this.fragment.plansGroup;
            if (radioGroup != null) {
                radioGroup.setVisibility(0);
                View view2 = this.fragment.progressBar;
                if (view2 != null) {
                    view2.setVisibility(8);
                    TextView textView = this.fragment.monthlyButton;
                    if (textView != null) {
                        // The label is the localized monthly text, a space and the price in
                        // parentheses; a price of 9.99 gives that text followed by (9.99).
                        textView.setText(this.fragment.getString(R.string.ummes) + " (" + this.monthlyPrice + ")");
                        String string = this.yearlyPrice;
                        // An empty yearly price means no yearly offer, so the monthly option is
                        // checked and the yearly one hidden. Otherwise the yearly option is
                        // labeled like the monthly one and shown. The yearly price must not be
                        // null here.
                        if (string.length() > 0) {
                            TextView textView2 = this.fragment.yearlyButton;
                            if (textView2 != null) {
                                textView2.setText(this.fragment.getString(R.string.dozemeses) + " (" + string + ")");
                                View view3 = this.fragment.yearlyButton;
                                if (view3 != null) {
                                    view3.setVisibility(0);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rbanual");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rbanual");
                                throw null;
                            }
                        } else {
                            RadioGroup radioGroup2 = this.fragment.plansGroup;
                            if (radioGroup2 != null) {
                                radioGroup2.check(R.id.rb_mensal);
                                View view4 = this.fragment.yearlyButton;
                                if (view4 != null) {
                                    view4.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("rbanual");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rgplanos");
                                throw null;
                            }
                        }
                        RadioGroup radioGroup3 = this.fragment.plansGroup;
                        if (radioGroup3 != null) {
                            // The listener receives the dialog and both plan ids so it can act on
                            // whichever option gets checked.
                            radioGroup3.setOnCheckedChangeListener(new PlanSelectionListener(this.fragment, this.monthlyPlanId, this.yearlyPlanId));
                            View view5 = this.fragment.subscribeLayout;
                            if (view5 != null) {
                                // The subscribe control is enabled and relabeled only at this
                                // point, after the plan options are in place.
                                view5.setEnabled(true);
                                TextView textView3 = this.fragment.subscribeText;
                                if (textView3 != null) {
                                    textView3.setText(R.string.rasubscribe);
                                    View view6 = this.fragment.subscribeLayout;
                                    if (view6 != null) {
                                        // The click handler is built with selector 2, the dialog
                                        // and the product details passed to this coroutine.
                                        view6.setOnClickListener(new ClickHandler(2, this.fragment, this.productDetails));
                                        return Unit.INSTANCE;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("assinar");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("assinartxt");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("assinar");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rgplanos");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rbmensal");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rgplanos");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conteudo");
        throw null;
    }
}
