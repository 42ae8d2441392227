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


    public RetryTask(ServerConnectThread thread, String[] servers, String host, int retryCount) {
        kind = 0;
        payload0 = thread;
        payload1 = servers;
        payload2 = host;
        this.retryCount = retryCount;
    }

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
            case 0:
                ServerConnectThread thread = (ServerConnectThread) payload0;
                String[] servers = (String[]) payload1;
                String host = (String) payload2;
                Context context = thread.serverAction;
                int serverIndex = ArrayUtils.indexOf(host, servers);
                Objects.requireNonNull(host);
                // The reply is the host, its position in servers and a trailing colon. For
                // example, host "h" at position 2 gives "h:2:".
                StringBuilder sb = new StringBuilder(host);
                sb.append(':');
                sb.append(serverIndex);
                sb.append(':');
                String reply = sb.toString();
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // Waits up to 2500 ms. An unreachable host or any exception sends nothing, so
                    // receivers only hear of successes.
                    if (InetAddress.getByName(host).isReachable(2500)) {
                        Intent intent = new Intent("SERVERRPL");
                        // rtime is the elapsed milliseconds for the lookup and the probe together.
                        intent.putExtra("RPL", reply).putExtra("cId", this.retryCount).putExtra("cTp", 3).putExtra("rtime", System.currentTimeMillis() - currentTimeMillis);
                        // Restricting to this app's package keeps the broadcast inside the app.
                        context.sendBroadcast(intent.setPackage(context.getApplicationContext().getPackageName()));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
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
