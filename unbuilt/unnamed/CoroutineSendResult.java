package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

public final class CoroutineSendResult extends SuspendLambda implements BinaryFunction {
    public final byte kind;
    public final PurchaseReceiver owner;
    public final BillingResult billingResult;
    public final List purchases;

    @Override
    public final Object invoke(Object var1, Object var2) {
        Unit uCommon = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) var1;
        Continuation completion = (Continuation) var2;
        switch (kind) {
            case 0:
                ((CoroutineSendResult) create(completion, scope)).invokeSuspend(uCommon);
                return uCommon;
            default:
                ((CoroutineSendResult) create(completion, scope)).invokeSuspend(uCommon);
                return uCommon;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit uCommon = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                ResultChecks.throwOnFailure(result);
                PurchaseReceiver purchaseReceiver = owner;
                List purchaseList = purchases;

                if (purchaseList == null) {
                    purchaseList = new ArrayList<>();
                }

                purchaseReceiver.deliverResult(billingResult, purchaseList);
                return uCommon;
            }

            default:
                ResultChecks.throwOnFailure(result);
                owner.deliverResult(billingResult, purchases);
                return uCommon;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (kind) {
            case 0:
                return new CoroutineSendResult(this.owner, this.billingResult, this.purchases, completion, (byte) 0);
            default:
                return new CoroutineSendResult(this.owner, this.billingResult, this.purchases, completion, (byte) 1);
        }
    }

    public CoroutineSendResult(PurchaseReceiver purchaseReceiver, BillingResult billingResult, List list, Continuation
            completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = purchaseReceiver;
        this.billingResult = billingResult;
        this.purchases = list;
    }
}
