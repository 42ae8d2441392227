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
import unnamed.BaseDispatcher;
import unnamed.CompletableTask;
import unnamed.ContextUtils;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherProvider;
import unnamed.InitializerLambda;
import unnamed.JobFactory;
import unnamed.KotlinHelpers;
import unnamed.PurchaseBlock;
import unnamed.RestorePurchasesBlock;
import unnamed.SafeLazy;
import unnamed.ScopeFactory;
import unnamed.TaskScope;

/**
 * Billing listener service. It is never bound, and every start command stops it again. Its work
 * runs in blocks launched on scope, which are built on supervisorJob.
 */
public final class ProMonitor extends Service implements BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener {
    public static final int $stable;
    public BillingClient billingClient;
    public final SafeLazy scopeJob;
    public final CompletableTask supervisorJob;
    public final TaskScope scope;

    static {
        $stable = 0;
    }

    public ProMonitor() {
        SocketOps.instance.initialize();
        this.scopeJob = new SafeLazy(new InitializerLambda(this, (byte) 22));

        this.supervisorJob = JobFactory.createSupervisorJob();
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineBuilders coroutineBuilders = CoroutineBuilders.instance;
        this.scope = ScopeFactory.createScope(ContextUtils.plus(coroutineBuilders, this.supervisorJob));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Returns START_NOT_STICKY (2) after stopSelf, so the system does not recreate the service
        // once it is gone.
        stopSelf();
        return 2;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // fecha a conexão do billingClient adequadamente para remover
        // a conexão utilizada
        try {
            BillingClient client = billingClient;
            // If billingClient was never set, this throw lands in the catch below, so onDestroy
            // still goes on to cancel supervisorJob.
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
        // Callbacks only launch work on scope. Selector byte 0 marks a purchase update and 1 a
        // query response; both use PurchaseBlock.
        PurchaseBlock block = new PurchaseBlock(this, result, purchases, null, (byte) 0);
        KotlinHelpers.launch(scope, null, null, block, 3);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        PurchaseBlock block = new PurchaseBlock(this, result, purchases, null, (byte) 1);
        KotlinHelpers.launch(scope, null, null, block, 3);
    }

    public final void onPurchasesReset() {

    }

    public final void handlePurchases(BillingResult result, List<Purchase> purchases) {

    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // Restore runs only when setup returned OK. Any other response code leaves nothing
        // launched.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            RestorePurchasesBlock block = new RestorePurchasesBlock(this, null);
            KotlinHelpers.launch(scope, null, null, block, 3);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A lost billing connection ends the service instead of reconnecting.
        stopSelf();
    }
}
