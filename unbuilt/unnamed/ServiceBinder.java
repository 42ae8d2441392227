/*
 * Manages one binding to a Play services component for a GmsClientManager request and shares it
 * among the ServiceConnections stored in connections. bind turns the request into an Intent and
 * binds through the manager's ConnectionTracker, then on success posts a delayed handler message.
 * Both connection callbacks cancel that message under the manager's lock, record the binder and
 * component, and forward the event to every stored connection. state starts at 2, becomes 3 when a
 * bind starts, 1 once connected, and 2 again after a refused bind or a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.common.internal.zzn;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.util.zzd;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder implements ServiceConnection, zzr {
    public final zzn request;
    /**
     * Its values each receive the connect and disconnect events forwarded from this binder.
     */
    public final HashMap connections;
    public boolean bound;
    public final GmsClientManager manager;
    /**
     * Null until the service connects, and null again after a disconnect.
     */
    public IBinder binder;
    public int state;
    public ComponentName componentName;

    public ServiceBinder(GmsClientManager manager, zzn request) {
        this.manager = manager;
        this.request = request;
        this.connections = new HashMap();
        this.state = 2;
    }

    /**
     * Returns the resolution's result if building the Intent fails, RESULT_SUCCESS if binding
     * started, or a ConnectionResult with code 16 if the bind was refused.
     */
    public final ConnectionResult bind(String callingPackage, Executor executor) {
        Intent intent;
        try {
            intent = zzah.a(this.manager.context, this.request);
        } catch (zzaf e) {
            // A resolution failure returns the exception's result before state changes or any
            // binding starts.
            return e.zza;
        }
        state = 3;
        // The VmPolicy obtained here is reinstated in the finally block on every exit path.
        StrictMode.VmPolicy strictPolicy = zzd.zza();
        try {
            GmsClientManager manager = this.manager;
            ConnectionTracker tracker = manager.connectionTracker;
            Context context = manager.context;
            zzn request = this.request;
            // This object is passed as the ServiceConnection, so it receives the framework
            // callbacks. bound records whether the tracker accepted the bind.
            bound = tracker.zza(context, callingPackage, intent, this, 4225, executor);
            if (bound) {
                // The message has what=1 and the request as its object, which matches the
                // removeMessages(1, request) calls in both connection callbacks. It is sent after
                // connectionTimeout unless a callback cancels it first.
                Message message = manager.handler.obtainMessage(1, request);
                manager.handler.sendMessageDelayed(message, manager.connectionTimeout);
                return ConnectionResult.RESULT_SUCCESS;
            }
            // On refusal, state returns to 2 and the binding is released. An
            // IllegalArgumentException from unbinding is ignored, and either way the result has
            // code 16.
            this.state = 2;
            try {
                GmsClientManager manager2 = this.manager;
                manager2.connectionTracker.unbindService(manager2.context, this);
                return new ConnectionResult(16);
            } catch (IllegalArgumentException e2) {
                return new ConnectionResult(16);
            }
        } finally {
            StrictMode.setVmPolicy(strictPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        GmsClientManager manager = this.manager;
        // The lock makes the binder update, the fan-out and the state change one step for any
        // other code that synchronizes on the same lock.
        synchronized (manager.lock) {
            manager.handler.removeMessages(1, this.request);
            this.binder = service;
            this.componentName = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        GmsClientManager manager = this.manager;
        synchronized (manager.lock) {
            manager.handler.removeMessages(1, this.request);
            this.binder = null;
            // componentName is kept on disconnect, so it still names the last component after
            // binder is cleared.
            this.componentName = name;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
