/*
 * Runs server requests as coroutines on the IO dispatcher. Each start command's action picks one
 * of three slots: status, the "cspl" list, or the plain list. Launching into a slot first cancels
 * the job already in it, so at most one live request per slot is left, and each request runs a
 * ServerActionCoroutine given the service and the intent. Every coroutine is a child of one job,
 * which onDestroy cancels. Clients cannot bind.
 */
package com.cyvetor.tlstunnel.services.serveraction;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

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
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import unnamed.DispatchThunk;
import unnamed.ServerActionCoroutine;
import unnamed.ServerConnectThread2;

public final class ServerAction extends Service {
    public static final int DEFAULT_VALUE;
    public Job statusJob;
    public Job slistJob;
    public Job csplJob;
    /**
     * Built from DispatchThunk(30, this) on the first getValue call, not in the constructor.
     */
    public final Lazy deferredPrefs;
    /**
     * Parent of every coroutine launched in scope, so cancelling it stops all three slots
     * together.
     */
    public final CompletableJob job;
    public final CoroutineScope scope;
    // The probes of each request kind, kept while they run.
    public final ArrayList<ServerConnectThread2> onlineCheckers = new ArrayList<>();
    public final ArrayList<ServerConnectThread2> timeCheckers = new ArrayList<>();
    public final ArrayList<ServerConnectThread2> serverListCheckers = new ArrayList<>();
    public final ArrayList<ServerConnectThread2> proServerListCheckers = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    public ServerAction() {
        super();
        DispatchThunk initializer = new DispatchThunk(30, this);
        this.deferredPrefs = LazyKt.lazy(initializer);
        // Passing null creates a root job with no parent, so only this service cancels it.
        this.job = JobKt.Job((Job) null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineDispatcher context = Dispatchers.getIO();
        // Joins the IO dispatcher with job, so launched work stays off the main thread and is a
        // child of job.
        this.scope = CoroutineScopeKt.CoroutineScope(context.plus(this.job));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is reached only through start commands.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancellation is cooperative: running requests stop at their next suspension point, not
        // at once.
        this.job.cancel(null);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action launches nothing, and unknown actions fall through the switch
        // unhandled.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "CONSULTSTATUS":
                    // The old status request is cancelled before the new one is stored, so a
                    // repeated CONSULTSTATUS supersedes the earlier one instead of running beside
                    // it.
                    Job previousStatus = this.statusJob;
                    if (previousStatus != null) {
                        previousStatus.cancel(null);
                    }

                    this.statusJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServerActionCoroutine(this, intent).run(continuation));
                    break;
                case "SLISTUPDATE":
                    // A missing "cspl" extra reads as false, so the request goes to the slist
                    // slot.
                    if (intent.getBooleanExtra("cspl", false)) {
                        Job previousCspl = this.csplJob;
                        if (previousCspl != null) {
                            previousCspl.cancel(null);
                        }

                        this.csplJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServerActionCoroutine(this, intent).run(continuation));
                    } else {
                        Job previousSlist = this.slistJob;
                        if (previousSlist != null) {
                            previousSlist.cancel(null);
                        }

                        this.slistJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ServerActionCoroutine(this, intent).run(continuation));
                    }
            }
        }

        // START_NOT_STICKY
        return 2;
    }
}
