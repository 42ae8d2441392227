package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.cyvetor.tlstunnel.ui.Home;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Three jobs chosen by kind: 0 probes a server and broadcasts a reply, 1 loads an ad when its
 * container narrows, any other kind runs an upload. The payloads are cast per kind, and retryCount
 * means something different in each.
 */
public final class RetryTask implements Runnable {

    public final int kind;
    public final Object payload0, payload1, payload2;
    public final int retryCount;


    public RetryTask(Object payload0, Object payload1, int retryCount, Object obj, int kind) {
        this.kind = kind;
        this.payload0 = payload0;
        this.payload1 = payload1;
        this.retryCount = retryCount;
        this.payload2 = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                Home home = (Home) payload0;
                FrameLayout frameLayout = (FrameLayout) payload1;
                AdBannerView adBannerView = (AdBannerView) payload2;
                int oldWidth = retryCount;
                if (AppState.adsEnabled && !AppState.adsSuppressed && AdManager.adsReady && home.isAdded()) {
                    int width = frameLayout.getWidth();
                    StringBuilder message = new StringBuilder("Container Alterado, largura: old(");
                    message.append(oldWidth);
                    message.append(") new(");
                    message.append(width);
                    message.append(')');
                    message.toString();
                    // Only a shrink triggers a load. The flag set below blocks further loads for
                    // as long as it stays true.
                    if (oldWidth <= width || AdManager.pendingAppOpen) {
                        return;
                    }
                    AdManager.pendingAppOpen = true;
                    String adUnitId = AdManager.adUnitIdInterstitial;
                    AdState state = AdManager.adState;
                    adUnitId.getClass();
                    state.getClass();
                    adBannerView.loadAd(new AdRequestParams(adUnitId, new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null, state, ListUtils.listOf(state), null, false), AdManager.mainThreadExecutor);
                    return;
                }
                return;
            default:
                UploadRunner runner = (UploadRunner) payload0;
                UploadTarget target = (UploadTarget) payload1;
                Runnable runnable = (Runnable) payload2;
                SyncGuard guard = (SyncGuard) runner.guard;
                try {
                    try {
                        SyncGuard store = (SyncGuard) runner.store;
                        Objects.requireNonNull(store);
                        // A SyncException from this store step also falls to the retry branch
                        // below.
                        guard.runGuarded(new GuardedAction(store, 1));
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) runner.context).getSystemService("connectivity")).getActiveNetworkInfo();
                        // With no connected active network, the upload is handed to guard as
                        // deferred. Otherwise it runs now.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            guard.runGuarded(new DeferredUpload(runner, target, retryCount));
                        } else {
                            runner.upload(target, retryCount);
                        }
                    } catch (SyncException e) {
                        // retry with the next attempt number
                        ((RetryScheduler) runner.scheduler).schedule(target, retryCount + 1, false);
                    }
                } finally {
                    // Runs on every outcome, including unchecked exceptions, so the completion
                    // callback always fires exactly once.
                    runnable.run();
                }
        }
    }
}
