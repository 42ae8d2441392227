package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Suspend lambda shared by several coroutine bodies; {@code kind} selects which one runs.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body; kind 0 starts the ads SDK with the app's request configuration.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise create(), invoke() and invokeSuspend() throw
     * ClassCastException.
     */
    public final Object subject;

    /**
     * Arity 2 matches the (receiver, continuation) pair that invoke() receives.
     */
    public CoroutineTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.subject = obj;
    }

    /**
     * Makes a fresh task with the same kind and subject for a new completion; value is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new CoroutineTask((Context) this.subject, completion, 0);
        }
        return new CoroutineTask(this.subject, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        ((CoroutineTask) create(receiver, (Continuation) completion)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                Iterable testDeviceIds = (Iterable) AdState.testDeviceIds;
                ArrayList nonBlankIds = new ArrayList();
                for (Object id : testDeviceIds) {
                    if (!StringsKt.isBlank((String) id)) {
                        nonBlankIds.add(id);
                    }
                }
                // The LinkedHashSet drops duplicates but keeps first-seen order. For example,
                // ["a", " ", "a", "b"] becomes ["a", "b"]. Blank ids were already removed by the
                // loop above.
                List uniqueTestDeviceIds = CollectionsKt.toList(new LinkedHashSet(nonBlankIds));
                String curAppId = AdState.appId;
                ArrayList testDeviceIdList = new ArrayList();
                testDeviceIdList.clear();
                testDeviceIdList.addAll(uniqueTestDeviceIds);
                // The fixed id is appended after de-duplication, so it always ends the list. If
                // the caller's ids already held it, it appears twice.
                testDeviceIdList.add("B3EEABB8EE11C2BE770B684D95219ECB");
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIdList).build();
                Context mApplication = ((Context) this.subject).getApplicationContext();
                // Once the SDK has started, ads may load: the screens hear it through the
                // "admobIniciado" broadcast.
                MobileAds.initialize(mApplication, new InitializationConfig.Builder(curAppId).setRequestConfiguration(requestConfiguration).build(), () -> {
                    AdState.adsReady = true;
                    AdState.appOpenLoading = false;
                    mApplication.sendBroadcast(new Intent("admobIniciado").setPackage(mApplication.getPackageName()));
                });
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
