/*
 * Coroutine body that hands a billing result and purchase list to a ProVersionDialog through
 * deliverResult. invoke ignores its scope and continuation, and the continuation given to the
 * constructor is not stored. Kind 0 swaps a null list for a new empty ArrayList, while every other
 * kind passes purchases on exactly as given, null included.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Hands the store's purchase update to the purchase dialog; kind 0 turns a null list into an empty one. */
public final class CoroutineSendResult implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final byte kind;
    public final ProVersionDialog owner;
    public final BillingResult billingResult;
    public final List purchases;

    public CoroutineSendResult(ProVersionDialog purchaseReceiver, BillingResult billingResult, List list, Continuation continuation, byte kind) {
        this.kind = kind;
        this.owner = purchaseReceiver;
        this.billingResult = billingResult;
        this.purchases = list;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        switch (kind) {
            case 0: {
                List purchaseList = purchases;
                if (purchaseList == null) {
                    purchaseList = new ArrayList<>();
                }
                owner.deliverResult(billingResult, purchaseList);
                // Both branches return Unit.INSTANCE and nothing here suspends, so the caller
                // never receives a suspension marker.
                return Unit.INSTANCE;
            }
            default:
                owner.deliverResult(billingResult, purchases);
                return Unit.INSTANCE;
        }
    }
}
