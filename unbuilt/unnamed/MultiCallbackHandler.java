/*
 * One class implements many unrelated callback interfaces. The field type chooses the branch
 * inside methods that have several, and first and second are cast to whatever that branch needs.
 * The paths delete or count rows in an event store, load a batch of stored events and attach their
 * metadata, and resolve bindings by component class. Others start work on an executor with a
 * cancellation flag, build header entries from app and device info, cancel animators or jobs, and
 * read a byte channel before dispatching completion callbacks. A type paired with objects of the
 * wrong classes fails at the first cast.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.view.MenuItem;

import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbo;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzcz;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseCommonRegistrar;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ProMonitor;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiCallbackHandler
implements GuardedAction,
CancelListener,
HeaderInfoFactory,
IoRunnable,
ConsentUpdateListener,
AsyncStarter,
NavigationItemListener,
AcknowledgePurchaseResponseListener,
DatabaseFunction,
IoCallable,
com.mbridge.msdk.config.component.load.downloader.database.c.a,
OnCompleteListener {
    // Selects which of the callback behaviours below applies.
    public final int type;
    /**
     * Neither slot has a fixed type; each method casts them for its own branch.
     */
    public final Object first;
    public final Object second;

    public MultiCallbackHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object execute() {
        switch (this.type) {
            // Type 13 deletes all given event ids with one compiled statement, and an empty id set
            // skips the database work entirely.
            case 13: {
                StoreHolder holder = (StoreHolder)this.first;
                Iterable iterable = (Iterable)this.second;
                EventDatabase eventStore = (EventDatabase)holder.eventStore;
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in ".concat(EventDatabase.toInClause(iterable));
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                StoreHolder holder = (StoreHolder)this.first;
                // The default branch records, for each map key, its Integer count widened to long
                // as dropped events with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.second).entrySet()) {
                    EventDatabase reportStore = (EventDatabase)holder.reportStore;
                    long count = ((Integer)entry.getValue()).intValue();
                    String key = (String)entry.getKey();
                    reportStore.recordDroppedEvents(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
            }
        }
    }

    @Override
    public final void a(com.mbridge.msdk.config.component.load.downloader.database.b result) {
        // Hands the stored latch and the download result to the static g.a together with the
        // stored g instance.
        com.mbridge.msdk.config.component.load.downloader.core.g.a(
                (com.mbridge.msdk.config.component.load.downloader.core.g)this.first, (CountDownLatch)this.second, result);
    }

    @Override
    public final Object apply(Object arg) {
        EventDatabase store = (EventDatabase)this.first;
        EventContext eventContext = (EventContext)this.second;
        SQLiteDatabase database = (SQLiteDatabase)arg;
        StoreConfig config = store.config;
        // The context's own priority is loaded first, up to loadBatchSize events.
        ArrayList list = store.loadEvents(database, eventContext, config.loadBatchSize);
        // Fill the batch with events of the other priorities.
        for (EventPriority priority : EventPriority.values()) {
            if (priority == eventContext.priority) {
                continue;
            }
            // Each other priority may add only what is still free. For example, with a batch size
            // of 100 and 70 events loaded, the next priority loads at most 30, and the loop stops
            // once the batch is full.
            int remaining = config.loadBatchSize - list.size();
            if (remaining <= 0) break;
            EventContextBuilder builder = EventContext.builder();
            builder.setName(eventContext.name);
            if (priority == null) {
                Errors.nullValue("Null priority");
                return null;
            }
            builder.priority = priority;
            builder.data = eventContext.data;
            list.addAll(store.loadEvents(database, builder.build(), remaining));
        }
        HashMap metadata = new HashMap<>();
        // Builds a comma list of the loaded ids, with a comma after every id but the last, so ids
        // 4, 7 and 9 give "event_id IN (4,7,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); ++i) {
            selection.append(((StoredEvent)list.get(i)).id);
            if (i >= list.size() - 1) continue;
            selection.append(',');
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata rows are grouped into one set per event id, so each event collects all
                // its name/value pairs in one pass over the cursor.
                Set set = (Set)metadata.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadata.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        }
        finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            cursor.close();
        }
        // ListIterator.set replaces each event that has metadata, in place, with a rebuilt copy
        // that keeps its id and context. Events without metadata stay as loaded, and the list
        // keeps its order.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent)iterator.next();
            long id = storedEvent.id;
            if (!metadata.containsKey(id)) continue;
            EventBuilder eventBuilder = storedEvent.event.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>)metadata.get(id)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            EventContext storedContext = storedEvent.context;
            LoggedEvent event = eventBuilder.build();
            iterator.set(new StoredEvent(id, storedContext, event));
        }
        return list;
    }

    /**
     * Selector kinds 0 to 3 each pick their own component class, and any other kind falls back to
     * FallbackComponent. All are looked up under the binding's key.
     */
    public final Object resolveBinding(BindingContext bindingContext) {
        InstanceRegistry registry = (InstanceRegistry)this.first;
        ComponentSelector selector = (ComponentSelector)this.second;
        BindingKey key = bindingContext.key;
        switch (selector.kind) {
            case 0: {
                Class<FirstComponent> clazz = FirstComponent.class;
                return registry.get(key, clazz);
            }
            case 1: {
                Class<SecondComponent> clazz = SecondComponent.class;
                return registry.get(key, clazz);
            }
            case 2: {
                Class<ThirdComponent> clazz = ThirdComponent.class;
                return registry.get(key, clazz);
            }
            case 3: {
                Class<FourthComponent> clazz = FourthComponent.class;
                return registry.get(key, clazz);
            }
            default: {
                Class<FallbackComponent> clazz = FallbackComponent.class;
                return registry.get(key, clazz);
            }
        }
    }

    @Override
    public final Object startForeground(FutureCompleter completer) {
        ImmediateExecutor immediateExecutor = ImmediateExecutor.INSTANCE;
        switch (this.type) {
            // Both branches create a fresh cancel flag and, if the completer has a future,
            // register a listener on it through the immediate executor. They then run a
            // CompleterTask with the same flag on the stored executor. The branches differ only in
            // listener mode, task code and return value.
            case 7: {
                ForegroundRequest request = (ForegroundRequest)this.second;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagListener listener = new CancelFlagListener(cancelled, 0);
                ListenableResult future = completer.future;
                if (future != null) {
                    future.addListener(listener, immediateExecutor);
                }
                ((Executor)this.first).execute(new CompleterTask(cancelled, completer, request, 7));
                return "setForegroundAsync";
            }
            default: {
                WorkRequest request = (WorkRequest)this.second;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                CancelFlagListener listener = new CancelFlagListener(cancelled, 1);
                ListenableResult future = completer.future;
                if (future != null) {
                    future.addListener(listener, immediateExecutor);
                }
                ((Executor)this.first).execute(new CompleterTask(cancelled, completer, request, 12));
                return EmptyResult.VALUE;
            }
        }
    }

    @Override
    public final Object buildHeaderInfo(ComponentLookup lookup) {
        String name = (String)this.first;
        HeaderKind headerKind = (HeaderKind)this.second;
        Context context = (Context)lookup.get(Context.class);
        // The value starts empty, so a missing ApplicationInfo, a device with none of the listed
        // features or an unknown installer yields an empty header value.
        String value = "";
        switch (headerKind.type) {
            // Header kinds 24 and 25 give the target and minimum SDK, 26 gives the device form
            // factor, and any other kind gives the installer package.
            case 24: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    value = String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
            }
            case 25: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    value = String.valueOf(applicationInfo.minSdkVersion);
                }
                break;
            }
            case 26: {
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    value = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto";
                } else if (Build.VERSION.SDK_INT >= 26
                        && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded";
                }
                break;
            }
            default: {
                // The installer name is passed through FirebaseCommonRegistrar.a only when the
                // package manager returns one.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    value = FirebaseCommonRegistrar.a(installerPackageName);
                }
                break;
            }
        }
        return new HeaderEntry(name, value);
    }

    @Override
    public final void onCancel() {
        switch (this.type) {
            case 3: {
                Animator animator = (Animator)this.first;
                androidx.fragment.app.u operation = (androidx.fragment.app.u)this.second;
                // Ending the animator jumps it to its final values rather than leaving it
                // mid-animation.
                animator.end();
                if (androidx.fragment.app.p.H(2)) {
                    String message = "Animator from operation " + operation + " has been canceled.";
                }
                return;
            }
            default: {
                CancellableJob job = (CancellableJob)this.first;
                TaskDispatcher dispatcher = (TaskDispatcher)this.second;
                // The job is cancelled before the dispatcher runs, so the dispatcher sees it
                // already cancelled.
                job.cancel();
                dispatcher.run();
                return;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        ads_mobile_sdk.u13 owner = (ads_mobile_sdk.u13)this.first;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.second;
        // The completion source is removed from the owner's collection e while holding the owner's
        // lock f, so concurrent changes to that collection are serialized.
        synchronized (owner.f) {
            owner.e.remove(taskCompletionSource);
            return;
        }
    }

    @Override
    public final Object runWithResult() throws IOException {
        switch (this.type) {
            // Type 1 fetches the URL. Other types wrap the response info and report the start of
            // the response to the forwarder's callback with its request.
            case 1:
                return ((UrlFetcher)this.first).fetch((URL)this.second);
            default: {
                ResponseForwarder forwarder = (ResponseForwarder)this.first;
                WrappedResponseInfo responseInfo = WrappedResponseInfo.wrap((UrlResponseInfo)this.second);
                forwarder.callback.onResponseStarted(forwarder.request, responseInfo);
                return null;
            }
        }
    }

    @Override
    public final void run() throws IOException {
        ChannelReader reader = (ChannelReader)this.first;
        ByteBuffer byteBuffer = (ByteBuffer)this.second;
        // The count stays -1 when no channel is set, so a missing channel is handled like end of
        // stream.
        int read = -1;
        ReadableByteChannel channel = reader.channel;
        if (channel != null) {
            // readCount goes up once for each read actually attempted.
            reader.readCount = reader.readCount + 1;
            read = channel.read(byteBuffer);
        }
        CallbackDispatcher dispatcher = reader.dispatcher;
        // Any result other than -1, including 0 bytes, is reported as onReadCompleted with the
        // same buffer.
        if (read != -1) {
            ResponseData responseData = reader.responseData;
            dispatcher.dispatch(new DispatchTask(dispatcher, responseData, byteBuffer, 4), "onReadCompleted");
            return;
        }
        Channel openChannel = reader.channel;
        if (openChannel != null) {
            openChannel.close();
        }
        // At end of stream the channel is closed. The compare-and-set from 5 to 7 lets only one
        // caller, and only from state 5, fire the disconnect and onSucceeded.
        if (reader.state.compareAndSet(5, 7)) {
            reader.post(new ChannelTask(reader, 2), "fireDisconnect");
            ResponseData responseData = reader.responseData;
            dispatcher.dispatchFinal(new CallbackTask(dispatcher, responseData, 1), "onSucceeded");
        }
    }
}
