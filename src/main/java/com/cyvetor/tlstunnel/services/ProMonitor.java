/*
 * Keeps a Play Billing connection open while the service lives and turns its results into the
 * app's pro state. onCreate builds the client with this object as the purchase listener and starts
 * connecting. A successful setup launches a restore block on the IO scope. Purchase updates and
 * purchase query responses are both relaunched there as a PurchaseUpdateCoroutine, and only its
 * last argument (0 or 1) differs between them. handlePurchases applies a result list, and
 * onDestroy ends the connection and cancels the supervisor job, which cancels every coroutine
 * launched on scope.
 */
package com.cyvetor.tlstunnel.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.cyvetor.tlstunnel.utils.SocketOps;

import java.util.List;

import kotlin.UninitializedPropertyAccessException;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.PendingPurchasesParams;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.DispatchThunk;
import unnamed.MultiCallbackHandler;
import unnamed.PurchaseUpdateCoroutine;
import unnamed.RestorePurchasesBlock;
import unnamed.TaggedTask;
import unnamed.VpnEnvironment;

public final class ProMonitor extends Service implements BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener {
    public static final int $stable;
    /**
     * Null until onCreate builds it; onDestroy checks for that before ending the connection.
     */
    public BillingClient billingClient;
    public final Lazy scopeJob;
    /**
     * A SupervisorJob, so one failing coroutine does not cancel the others launched on scope;
     * cancelling it in onDestroy cancels them all.
     */
    public final CompletableJob supervisorJob;
    /**
     * The IO dispatcher joined with supervisorJob, so billing callbacks hand their work off the
     * thread they arrive on.
     */
    public final CoroutineScope scope;

    static {
        $stable = 0;
    }

    public ProMonitor() {
        SocketOps.INSTANCE.init();
        // Lazy: DispatchThunk runs only on the first getValue call, not here.
        this.scopeJob = LazyKt.lazy(new DispatchThunk(24, this));

        this.supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher coroutineBuilders = Dispatchers.getIO();
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineBuilders.plus(this.supervisorJob));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused; the service is reached only through start requests.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        // 2 is START_NOT_STICKY: after stopSelf the system does not recreate the service if its
        // process is killed.
        return 2;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The store connection: subscriptions and their updates come back to this service.
        billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // Asynchronous: the outcome arrives later in onBillingSetupFinished or
        // onBillingServiceDisconnected on this object.
        billingClient.startConnection(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // fecha a conexão do billingClient adequadamente para remover
        // a conexão utilizada
        try {
            BillingClient client = billingClient;
            // The throw lands in the catch below at once, so a client never built is skipped and
            // the supervisor job is still cancelled.
            if (client == null) {
                throw new UninitializedPropertyAccessException("billingClient");
            } else {
                client.endConnection();
            }
        } catch (Exception ignored) {
        }

        // finaliza a Job do serviço
        this.supervisorJob.cancel(null);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // The listener callback only launches; the work runs on the IO scope. The final argument
        // is 0 here and 1 in onQueryPurchasesResponse.
        PurchaseUpdateCoroutine block = new PurchaseUpdateCoroutine(this, result, purchases, null, 0);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        PurchaseUpdateCoroutine block = new PurchaseUpdateCoroutine(this, result, purchases, null, 1);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public final void onPurchasesReset() {

    }

    /**
     * A bought subscription is stored as verified (acknowledged with the store first when it is
     * new) and turns pro on; without one, pro goes off.
     */
    public final void handlePurchases(BillingResult result, List<Purchase> purchases) {
        // A failed query or a null list returns before anything changes, so a store error never
        // switches pro off.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        boolean bought = false;
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped and do not count as bought.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            bought = true;
            // Built per purchase and run either at once, when already acknowledged, or through the
            // acknowledgement callback handler.
            TaggedTask store = new TaggedTask(purchase, this, (byte) 7);
            if (purchase.isAcknowledged()) {
                store.invoke();
            } else {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), new MultiCallbackHandler(10, store, this));
            }
        }
        // Fires only on the change from verified to not, so repeated empty results send "dipro"
        // once. Example: dataVerified true and a list holding one PENDING purchase leaves bought
        // false, so the flag drops and one broadcast goes out.
        if (!bought && VpnEnvironment.dataVerified) {
            VpnEnvironment.dataVerified = false;
            sendBroadcast(new Intent("dipro").setPackage(getApplicationContext().getPackageName()));
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Only an OK setup restores; any other code leaves the connection idle until the service
        // stops.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            RestorePurchasesBlock block = new RestorePurchasesBlock(this, null);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // No reconnect is tried; the service stops instead.
        stopSelf();
    }
}
