/*
 * Runnable that makes one upload attempt for a target, using the runner's guard, store, context
 * and scheduler, and then always runs a completion callback. The kind field is stored, but every
 * value takes the same default branch.
 */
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
            default:
                UploadRunner runner = (UploadRunner) payload0;
                UploadTarget target = (UploadTarget) payload1;
                Runnable runnable = (Runnable) payload2;
                SyncGuard guard = (SyncGuard) runner.guard;
                try {
                    try {
                        SyncGuard store = (SyncGuard) runner.store;
                        Objects.requireNonNull(store);
                        // The store action runs under the guard before connectivity is checked, so
                        // it happens whether or not the upload goes ahead.
                        guard.runGuarded(new GuardedAction(store, 1));
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) runner.context).getSystemService("connectivity")).getActiveNetworkInfo();
                        // getActiveNetworkInfo returns null when no network is active. In that
                        // case, as with a disconnected network, the upload goes to the guard as a
                        // DeferredUpload with the same attempt number.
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
                    // The callback runs after a success, after a scheduled retry, and when any
                    // other exception propagates out.
                    runnable.run();
                }
        }
    }
}
