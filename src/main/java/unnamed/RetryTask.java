/*
 * Runnable that carries three untyped payloads plus an int and chooses its work by kind. Kind 0
 * checks whether a server host answers within 2.5 seconds and, if so, broadcasts the result inside
 * the app. Kind 1 reloads a banner ad when its container has become narrower. Any other kind does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.cyvetor.tlstunnel.ui.Home;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;

import java.net.InetAddress;
import java.util.Objects;

import kotlin.collections.ArraysKt;

public final class RetryTask implements Runnable {

    public final int kind;
    public final Object payload0, payload1, payload2;
    /**
     * The meaning depends on the branch: kind 0 sends it as the cId extra, and kind 1 reads it as
     * the container's previous width.
     */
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
                // ArraysKt.indexOf returns -1 for a host not in servers. For servers {"a","b"},
                // host "b" gives the reply "b:1:" and host "c" gives "c:-1:".
                int serverIndex = ArraysKt.indexOf(servers, host);
                Objects.requireNonNull(host);
                StringBuilder sb = new StringBuilder(host);
                sb.append(':');
                sb.append(serverIndex);
                sb.append(':');
                String reply = sb.toString();
                // This time is taken before name resolution, so rtime counts the DNS lookup as
                // well as the probe.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // isReachable waits up to 2500 ms. An unreachable host, or any exception such
                    // as a failed lookup, ends the task with no broadcast.
                    if (InetAddress.getByName(host).isReachable(2500)) {
                        Intent intent = new Intent("SERVERRPL");
                        intent.putExtra("RPL", reply).putExtra("cId", this.retryCount).putExtra("cTp", 3).putExtra("rtime", System.currentTimeMillis() - currentTimeMillis);
                        // setPackage limits delivery to receivers in this app's own package.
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
                AdView adBannerView = (AdView) payload2;
                int oldWidth = retryCount;
                if (VpnEnvironment.adsAllowed && !VpnEnvironment.adsSuppressed && AdState.adsReady && home.isAdded()) {
                    int width = frameLayout.getWidth();
                    StringBuilder message = new StringBuilder("Container Alterado, largura: old(");
                    message.append(oldWidth);
                    message.append(") new(");
                    message.append(width);
                    message.append(')');
                    message.toString();
                    // Only a narrower container reloads: old 400 with new 360 loads, while old 360
                    // with new 400, or equal widths, return. pendingAppOpen also blocks a second
                    // load.
                    if (oldWidth <= width || AdState.pendingAppOpen) {
                        return;
                    }
                    // This is set before loadAd, so a later task sees it and returns above; this
                    // branch never clears it.
                    AdState.pendingAppOpen = true;
                    adBannerView.loadAd(new BannerAdRequest.Builder(AdState.adUnitIdInterstitial, AdState.adState).build(), AdState.mainThreadExecutor);
                    return;
                }
                return;
        }
    }
}
