/*
 * Runs as a coroutine block once the store is connected: it starts an asynchronous query for
 * subscription purchases and returns at once, so this block keeps no state.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cyvetor.tlstunnel.services.ProMonitor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Once the store is connected, ProMonitor asks it for the user's subscriptions. */
public final class RestorePurchasesBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ProMonitor monitor;

    public RestorePurchasesBlock(ProMonitor monitor, Continuation continuation) {
        this.monitor = monitor;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The monitor both owns the client and is the listener, so the purchases list reaches it
        // later.
        monitor.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), monitor);
        return Unit.INSTANCE;
    }
}
