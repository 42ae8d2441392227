/*
 * Registers a completion source with the shared manager and then passes the service connection to
 * aq3.b. Every step of a() runs under the manager's f lock, so adding to e, attaching the
 * listener, bumping k and the bind call form one unit.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindServiceTask extends kk3 {
    public final vh3 serviceConnection;
    public final aq3 manager;
    public final TaskCompletionSource completionSource;

    public BindServiceTask(aq3 manager, TaskCompletionSource source, TaskCompletionSource completionSource, vh3 serviceConnection) {
        super(source);
        this.completionSource = completionSource;
        this.serviceConnection = serviceConnection;
        this.manager = manager;
    }

    @Override
    public final void a() {
        synchronized (this.manager.f) {
            aq3 manager = this.manager;
            TaskCompletionSource completionSource = this.completionSource;
            manager.e.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new rh3(2, manager, completionSource));
            // getAndIncrement returns the earlier count, so the message is logged whenever k was
            // already positive; the bind call runs regardless.
            if (this.manager.k.getAndIncrement() > 0) {
                this.manager.b.a("Already connected to the service.");
            }
            aq3.b(this.manager, this.serviceConnection);
        }
    }
}
