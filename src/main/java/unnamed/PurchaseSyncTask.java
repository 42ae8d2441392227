package unnamed;

import android.net.LinkAddress;
import android.text.Html;

import com.cyvetor.tlstunnel.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One class carries many coroutine bodies, chosen by caseId. create, invoke and invokeSuspend each
 * switch on the same value, so a case added to one needs the same casts of argument and payload in
 * all three.
 */
public final class PurchaseSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte caseId;
    /**
     * Not final, because some cases fill it after construction with the value passed to create.
     */
    public Object argument;
    public final Object payload;

    public PurchaseSyncTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.caseId = b;
        this.argument = obj;
        this.payload = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.payload;
        switch (this.caseId) {
            case 3:
                return new PurchaseSyncTask((MainActivity) this.argument, (LinkAddress) obj2, continuation, (byte) 3);
        }
        return new PurchaseSyncTask(this.argument, obj2, continuation, this.caseId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseSyncTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 3: {
                ResultKt.throwOnFailure(obj);
                // Same local IP line as case 2, but stamped with the current time and added as
                // HTML to VpnEnvironment.logs instead of a Logs view.
                VpnEnvironment.logs.add(Html.fromHtml("[" + MainActivity.Companion.currentTime() + "] <b>Local IP</b>: "
                        + ((LinkAddress) this.payload).getAddress().getHostAddress(), 0));
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
