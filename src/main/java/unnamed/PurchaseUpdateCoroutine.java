/*
 * Runs, as a coroutine block, a handoff of a stored billing result and purchase list to
 * ProMonitor.handlePurchases. The kind passed to the constructor decides whether a null purchase
 * list is replaced with an empty ArrayList (kind 0) or passed through unchanged (any other kind).
 * The continuation argument of the constructor is not stored, and invoke returns Unit.INSTANCE on
 * both paths.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.cyvetor.tlstunnel.services.ProMonitor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseUpdateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int kind;
    public final List purchases;
    public final ProMonitor this$0;
    public final BillingResult result;

    public PurchaseUpdateCoroutine(ProMonitor proMonitor, BillingResult billingResult, List list, Continuation continuation, int i) {
        this.kind = i;
        this.this$0 = proMonitor;
        this.result = billingResult;
        this.purchases = list;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 0:
                List list = this.purchases;
                // With kind 0, handlePurchases never sees a null list: for example, a null
                // purchases field becomes a new empty ArrayList.
                if (list == null) {
                    list = new ArrayList();
                }
                ProMonitor proMonitor = this.this$0;
                proMonitor.handlePurchases(this.result, list);
                return Unit.INSTANCE;
            // Other kinds forward purchases exactly as stored, so a null list reaches
            // handlePurchases as null.
            default:
                ProMonitor proMonitor2 = this.this$0;
                proMonitor2.handlePurchases(this.result, this.purchases);
                return Unit.INSTANCE;
        }
    }
}
