/*
 * Runs one of several small jobs chosen by the kind byte, casting target and payload to whatever
 * types that job needs. Kind 4 merges received HTTP/2 settings into the peer settings under the
 * writer and connection locks. It then queues a kind 5 task with the same SettingsHolder, so the
 * listener sees the merged settings. Other kinds remove a tracker listener, update a session in a
 * transaction, report a result or error to a callback, hand a new stream to a listener, trim a
 * connection group's entries, or drop a shared network callback.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.cyvetor.tlstunnel.services.ProMonitor;

import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public final class TaggedTask implements Task2 {
    /**
     * invoke switches on this value. Kinds 0 to 6 and 9 have their own cases, and any other value,
     * including 7 and 8, runs the network-callback removal.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;

    // Merges the received settings into the peer settings and grows the stream windows by the size change.
    private final Object handleSettings() {
        // Only reached through kind 4, so target must be a ConnectionContext and payload a
        // Settings2.
        ConnectionContext connection = (ConnectionContext) this.target;
        Settings2 otherSettings = (Settings2) this.payload;
        SettingsHolder holder = new SettingsHolder();
        Http2ConnectionCore core = connection.connection;
        int index;
        long delta;
        StreamFlowControl[] utils;

        // The writer lock is taken before the connection lock.
        synchronized (core.writer) {
            synchronized (core) {
                Settings2 existingSettings = core.peerSettings;
                Settings2 mergedSettings = new Settings2();
                index = 0;
                // Ids 0 to 9 whose flag bit is set are copied, old values first and received
                // values second, so a received value wins for the same id. For example, old id 4 =
                // 65535 and received id 4 = 1048576 leave 1048576.
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & existingSettings.flags) != 0) {
                        mergedSettings.set(id, existingSettings.values[id]);
                    }
                }
                for (int id = 0; id < 10; id++) {
                    if ((1 << id & otherSettings.flags) != 0) {
                        mergedSettings.set(id, otherSettings.values[id]);
                    }
                }
                holder.settings = mergedSettings;
                // If size() goes from 65535 to 1048576, delta is 983041, and each stream's window
                // grows by that amount below.
                delta = (long) mergedSettings.size() - existingSettings.size();
                // Streams are snapshotted only when the size changed and streams exist. Otherwise
                // utils stays null and the window loop is skipped.
                if (delta != 0L && !core.streams.isEmpty()) {
                    utils = (StreamFlowControl[]) core.streams.values().toArray(new StreamFlowControl[0]);
                } else {
                    utils = null;
                }
                Settings2 peerSettings = (Settings2) holder.settings;
                // The new peer settings are stored while the connection lock is still held, before
                // the kind 5 notification is queued.
                core.peerSettings = peerSettings;
                TaskQueues.execute(
                        core.taskRunner,
                        core.connectionName + " onSettings",
                        new TaggedTask(core, holder, (byte) 5)
                );
            }
            // This runs outside the connection lock but still inside the writer lock. An
            // IOException closes the connection with PROTOCOL_ERROR as both codes.
            try {
                core.writer.applySettings((Settings2) holder.settings);
            } catch (IOException e) {
                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                core.close(errorCode, errorCode, e);
            }
        }

        // Windows are adjusted after both connection locks are released. A negative delta shrinks
        // the windows, and waiting threads are woken only when the window grew.
        if (utils != null) {
            for (int count = utils.length; index < count; ++index) {
                StreamFlowControl stream = utils[index];
                synchronized (stream) {
                    stream.window += delta;
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Unit uCommon = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                TrackerOwner owner = (TrackerOwner) this.target;
                TrackerListener listener = (TrackerListener) this.payload;
                StateTracker tracker = owner.tracker;
                // stopTracking runs only when the listener was actually present and its removal
                // left the set empty. Removing an absent listener changes nothing.
                synchronized (tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return uCommon;
            }
            case 1: {
                SessionOwner sessionOwner = (SessionOwner) this.target;
                UUID id = (UUID) this.payload;
                TransactionScope transactionScope = sessionOwner.transactionScope;
                // endTransaction in the finally block runs even if the update throws, and
                // setSuccessful is reached only when updateSession returns normally. The
                // notification below happens after the transaction has ended.
                transactionScope.beginTransaction();

                try {
                    String idString = id.toString();
                    SessionUpdater.updateSession(sessionOwner, idString);
                    transactionScope.setSuccessful();
                } finally {
                    transactionScope.endTransaction();
                }

                SessionNotifier.notifySession(sessionOwner.sessionContext, sessionOwner.transactionScope, sessionOwner.sessionCallback);
                return uCommon;
            }
            case 2: {
                ResultCallback resultCallback = (ResultCallback) this.target;
                ErrorResult errorResult = (ErrorResult) this.payload;
                // The error's message is carried inside an UnknownHostException.
                resultCallback.onError(new UnknownHostException(errorResult.message));
                return uCommon;
            }
            case 3: {
                Http2ConnectionCore core = (Http2ConnectionCore) this.target;
                StreamFlowControl newStream = (StreamFlowControl) this.payload;

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the listener is logged at level 4 and the stream is
                    // closed with PROTOCOL_ERROR. An IOException from that close is dropped.
                    core.listener.onStream(newStream);
                } catch (IOException e) {
                    String message = "Http2Connection.Listener failure for " + core.connectionName;
                    LogRegistry.instance.log(4, message, e);

                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        newStream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }

                return uCommon;
            }
            case 4: {
                return handleSettings();
            }
            case 5: {
                Http2ConnectionCore core = (Http2ConnectionCore) this.target;
                // The holder here is the one kind 4 filled with the merged settings.
                core.listener.onSettings(core, (Settings2) ((SettingsHolder) this.payload)
                        .settings);
                return uCommon;
            }
            case 6: {
                ConnectionGroup group = (ConnectionGroup) this.target;
                ConnectionEntry entry = (ConnectionEntry) this.payload;
                synchronized (group.lock) {
                    ValueFlow flow = group.entries;
                    Iterable iterable = (Iterable) flow.getValue();
                    ArrayList remaining = new ArrayList<>();

                    // Keeps the entries that come before the given one.
                    for (Object element : iterable) {
                        Object item = element;

                        if (CoroutineUtils.isSameEntry((ConnectionEntry) item, entry)) {
                            break;
                        }
                        remaining.add(item);
                    }

                    // The trimmed list is written back while the group lock is still held. With
                    // entries a, b, c and entry b, the value becomes a. If no element matches,
                    // every entry is kept.
                    flow.setValue(null, remaining);
                }

                return uCommon;
            }
            case 9: {
                ResultState state = (ResultState) this.target;
                ResultCallback result = (ResultCallback) this.payload;

                // A success state delivers its value and a failure state its error. Any other
                // state calls ErrorReporter.report and returns null instead of Unit.
                if (state instanceof SuccessState) {
                    result.onSuccess(((SuccessState) state).value);
                } else if (state instanceof FailureState) {
                    result.onError(((FailureState) state).error);
                } else {
                    ErrorReporter.report();
                    return null;
                }

                return Unit.INSTANCE;
            }
            default: {
                NetworkCallbackKey callbackKey = (NetworkCallbackKey) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.payload;
                // The key is removed under the registry lock. Whenever the map is left empty, even
                // if the key was absent, the shared callback is unregistered and the registry's
                // request, network and registered fields are reset.
                synchronized (NetworkCallbackRegistry.lock) {
                    Map map = NetworkCallbackRegistry.callbacks;
                    map.remove(callbackKey);
                    if (map.isEmpty()) {
                        Logger2.getInstance().log(ConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(NetworkCallbackRegistry.callback);
                        NetworkCallbackRegistry.request = null;
                        NetworkCallbackRegistry.network = null;
                        NetworkCallbackRegistry.registered = false;
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    public TaggedTask(
            Object target,
            Object payload,
            byte kind
    ) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaggedTask(
            ConnectionGroup group,
            ConnectionEntry entry,
            boolean saveState
    ) {
        super();
        // This constructor always builds a kind 6 task, with the group as target and the entry as
        // payload.
        this.kind = (byte) 6;
        this.target = group;
        this.payload = entry;
    }
}
