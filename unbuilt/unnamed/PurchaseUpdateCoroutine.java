package unnamed;

import com.android.billingclient.api.BillingResult;
import com.cyvetor.tlstunnel.services.ProMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Suspend lambda that hands a billing result and purchase list to ProMonitor. The kind picks the
 * variant.
 */
public final class PurchaseUpdateCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final int kind;
    public final List purchases;
    public final ProMonitor this$0;
    public final BillingResult result;

    public PurchaseUpdateCoroutine(ProMonitor proMonitor, BillingResult billingResult, List list, vx continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.this$0 = proMonitor;
        this.result = billingResult;
        this.purchases = list;
    }

    @Override
    public final vx create(vx continuation, Object obj) {
        switch (this.kind) {
            case 0:
                List list = this.purchases;
                return new PurchaseUpdateCoroutine(this.this$0, this.result, list, continuation, 0);
            default:
                List list2 = this.purchases;
                return new PurchaseUpdateCoroutine(this.this$0, this.result, list2, continuation, 1);
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        rg2 unit = rg2.a;
        switch (this.kind) {
            case 0:
                // Each call builds a new instance for the given continuation and runs it right
                // away with Unit.
                return ((PurchaseUpdateCoroutine) create((vx) obj2, (CoroutineScope2) obj)).invokeSuspend(unit);
            default:
                return ((PurchaseUpdateCoroutine) create((vx) obj2, (CoroutineScope2) obj)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                t12.W(obj);
                List list = this.purchases;
                // Kind 0 replaces a null purchase list with an empty one. Kind 1 forwards the list
                // unchanged, even when it is null.
                if (list == null) {
                    list = new ArrayList();
                }
                ProMonitor proMonitor = this.this$0;
                int i = ProMonitor.zeroValue;
                proMonitor.notifyProVerified(this.result, list);
                return rg2.a;
            default:
                t12.W(obj);
                ProMonitor proMonitor2 = this.this$0;
                int i2 = ProMonitor.zeroValue;
                proMonitor2.notifyProVerified(this.result, this.purchases);
                return rg2.a;
        }
    }
}
