package com.cyvetor.tlstunnel.services.serveraction;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CancellableTask;
import unnamed.ContextCombiner;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherBase;
import unnamed.DispatcherHolder;
import unnamed.JobFactory;
import unnamed.JobHandle;
import unnamed.KotlinSupport;
import unnamed.SafeLazy;
import unnamed.ScopeFactory;
import unnamed.ServerActionCoroutine;
import unnamed.ServiceInitializer;
import unnamed.TaskJob;
import unnamed.TaskScope;

/**
 * Started-only service that runs one background task per request kind. All tasks share a scope
 * bound to this service's job.
 */
public final class ServerAction extends Service {
    public static final int DEFAULT_VALUE;
    public TaskJob statusJob;
    public TaskJob slistJob;
    public TaskJob csplJob;
    public final SafeLazy deferredPrefs;
    public final JobHandle job;
    public final TaskScope scope;

    static {
        DEFAULT_VALUE = 0;
    }

    public ServerAction() {
        super();
        ServiceInitializer initializer = new ServiceInitializer(this, (byte) 1);
        this.deferredPrefs = new SafeLazy(initializer);
        this.job = JobFactory.create();
        DispatcherBase dispatcher = DispatcherHolder.dispatcher;
        CoroutineBuilders context = CoroutineBuilders.DEFAULT;
        // The scope is built on this job, so cancelling the job in onDestroy reaches every task
        // launched here.
        this.scope = ScopeFactory.create(ContextCombiner.combine(context, this.job));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported. Callers must start the service with an intent action.
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This stops any status, list or cspl task that is still running when the service goes
        // away.
        this.job.cancel(null);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // An intent with no action is ignored.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "CONSULTSTATUS":
                    // Only one status task is kept: a new request cancels the previous one before
                    // launching.
                    CancellableTask previousStatus = this.statusJob;
                    if (previousStatus != null) {
                        previousStatus.cancel(null);
                    }

                    this.statusJob = KotlinSupport.launch(this.scope, null, null, new ServerActionCoroutine(this, intent, null, (byte) 0), 3);
                    break;
                case "SLISTUPDATE":
                    // The "cspl" extra selects its own slot, so a cspl update and a plain list
                    // update may overlap. Each one replaces only its own predecessor.
                    if (intent.getBooleanExtra("cspl", false)) {
                        CancellableTask previousCspl = this.csplJob;
                        if (previousCspl != null) {
                            previousCspl.cancel(null);
                        }

                        this.csplJob = KotlinSupport.launch(this.scope, null, null, new ServerActionCoroutine(this, intent, null, (byte) 1), 3);
                    } else {
                        CancellableTask previousSlist = this.slistJob;
                        if (previousSlist != null) {
                            previousSlist.cancel(null);
                        }

                        this.slistJob = KotlinSupport.launch(this.scope, null, null, new ServerActionCoroutine(this, intent, null, (byte) 2), 3);
                    }
            }
        }

        // START_NOT_STICKY
        return 2;
    }
}
