/*
 * Acts as a multi-role callback: the kind byte picks the behavior, and each role casts the three
 * Object fields differently. Through apply it inserts a log event inside a database transaction
 * (kind 8), reads stored events from a cursor into a list (kind 9), or builds a metrics snapshot
 * from drop counts (any other kind). storeEvent builds a kind-8 runner, runs it in a transaction,
 * then asks the scheduler to schedule the event's backend. The remaining methods launch a
 * coroutine under a parent job and forward read or redirect events to URL request callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.UrlResponseInfo;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiTaskRunner implements Transformer, AdCounterStorer, EventStorer, CoroutineLauncher, UrlCallbackDispatcher, OnCompleteListener, IrCallbackDispatcher {

    public final byte kind;
    public final Object owner;
    public final Object context;
    public final Object payload;

    public MultiTaskRunner(Object owner, Object context, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    /**
     * The argument's type depends on kind: a database for kind 8, a cursor over event rows for
     * kind 9, and a cursor over drop-count rows otherwise.
     */
    @Override public Object apply(Object argObj) {
      switch (this.kind) {
        case 8:
          final SQLiteDatabase db = (SQLiteDatabase) argObj;
          final SQLiteEventStore store = (SQLiteEventStore) this.owner;
        final LogEvent logEvent = (LogEvent) this.context;
        final BackendContext backendContext = (BackendContext) this.payload;
        // Database size is page_count times page_size; for example, 1000 pages of 4096 bytes give
        // 4096000 bytes. Once that reaches the configured maximum, the event is not stored, one
        // CACHE_FULL drop is recorded for its transport, and -1 is returned instead of a row id.
        long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long dbBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        Object objL2 = -1L;
        if (dbBytes >= store.config.maxBytes) {
          store.recordDrop(1L, DropReason.CACHE_FULL, logEvent.transportName);
          return objL2;
        }
        long contextId;
        // Reuses the row for this backend context if one exists. Otherwise it inserts one with
        // next_request_ms 0 and, only when extras are present, the extras as Base64 text with
        // default flags.
        Long idContext = SQLiteEventStore.findContextId(db, backendContext);
        if (idContext != null) {
          contextId = idContext.longValue();
        } else {
          ContentValues values = new ContentValues();
          values.put("backend_name", backendContext.backendName);
          values.put("priority", Integer.valueOf(PriorityMapper.toValue(backendContext.priority)));
          values.put("next_request_ms", Integer.valueOf(0));
          byte[] array = backendContext.extras;
          if (array != null) {
            values.put("extras", Base64.encodeToString(array, 0));
          }
          contextId = db.insert("transport_contexts", null, values);
        }
        EncodedPayload logEventPayload = logEvent.payload;
        // A payload of up to and including chunkSize bytes is stored in the events row itself. A
        // larger one leaves an empty byte array in that row.
        boolean inline = logEventPayload.bytes.length <= store.config.chunkSize;
        ContentValues eventValues = new ContentValues();
        eventValues.put("context_id", Long.valueOf(contextId));
        eventValues.put("transport_name", logEvent.transportName);
        eventValues.put("timestamp_ms", Long.valueOf(logEvent.eventMillis));
        eventValues.put("uptime_ms", Long.valueOf(logEvent.uptimeMillis));
        eventValues.put("payload_encoding", logEventPayload.encoding.name);
        eventValues.put("code", logEvent.code);
        eventValues.put("num_attempts", Integer.valueOf(0));
        eventValues.put("inline", Boolean.valueOf(inline));
        eventValues.put("payload", inline ? logEventPayload.bytes : new byte[0]);
        long insertedId = db.insert("events", null, eventValues);
        if (!inline) {
          // payloads larger than the chunk size are stored in separate rows
          int chunkCount = (int) Math.ceil((double) logEventPayload.bytes.length / store.config.chunkSize);
          for (int i = 1; i <= chunkCount; i++) {
            byte[] chunk = Arrays.copyOfRange(logEventPayload.bytes, (i - 1) * store.config.chunkSize, Math.min(i * store.config.chunkSize, logEventPayload.bytes.length));
            ContentValues chunkValues = new ContentValues();
            chunkValues.put("event_id", Long.valueOf(insertedId));
            chunkValues.put("sequence_num", Integer.valueOf(i));
            chunkValues.put("bytes", chunk);
            db.insert("event_payloads", null, chunkValues);
          }
        }
        // Each metadata entry becomes its own event_metadata row, keyed by the new event's id.
        for (Iterator iterator = Collections.unmodifiableMap(logEvent.metadata).entrySet().iterator(); iterator.hasNext();) {
          Map.Entry entry = (Map.Entry) iterator.next();
          ContentValues metadataValues = new ContentValues();
          metadataValues.put("event_id", Long.valueOf(insertedId));
          metadataValues.put("name", (String) entry.getKey());
          metadataValues.put("value", (String) entry.getValue());
          db.insert("event_metadata", null, metadataValues);
        }
        return Long.valueOf(insertedId);
        case 9:
          // Here owner is the store, context the list that receives results, and payload the
          // backend context attached to every event read.
          final ArrayList table = (ArrayList) this.context;
          final SQLiteEventStore readStore = (SQLiteEventStore) this.owner;
        final BackendContext backend = (BackendContext) this.payload;
        Cursor cursor = (Cursor) argObj;
        // Column positions are fixed: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding,
        // 5 inline payload, 6 code, 7 inline flag. The query feeding this cursor must select them
        // in that order.
        while (cursor.moveToNext()) {
          long rowId = cursor.getLong(0);
          boolean isInline = cursor.getInt(7) != 0;
          EventBuilder eventBuilder = new EventBuilder();
          eventBuilder.metadata = new HashMap<>();
          String transportName = cursor.getString(1);
          // A null transport name raises a failure; if that call returns, the break ends the loop
          // and no later rows are read.
          if (transportName == null) {
            Failures.raise("Null transportName");
            break;
          }
          eventBuilder.transportName = transportName;
          eventBuilder.eventMillis = cursor.getLong(2);
          eventBuilder.uptimeMillis = cursor.getLong(3);
          if (isInline) {
            String inlineEncoding = cursor.getString(4);
            // A null encoding name falls back to the store's default encoding, the same as for
            // chunked payloads below.
            eventBuilder.payload = new EncodedPayload(inlineEncoding == null ? SQLiteEventStore.DefaultEncoding : new PayloadEncoding(inlineEncoding), cursor.getBlob(5));
          } else {
            String encodingName = cursor.getString(4);
            PayloadEncoding encoding = encodingName == null ? SQLiteEventStore.DefaultEncoding : new PayloadEncoding(encodingName);
            // Chunks are read ordered by sequence_num, so they rejoin in the order they were
            // split.
            Cursor chunkCursor = readStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(rowId)}, null, null, "sequence_num");
            try {
              ArrayList chunks = new ArrayList();
              int totalLength = 0;
              while (chunkCursor.moveToNext()) {
                byte[] blob = chunkCursor.getBlob(0);
                chunks.add(blob);
                totalLength += blob.length;
              }
              // A first pass sums the chunk lengths so the output is allocated once. The copy loop
              // then places each chunk at the running offset; chunks of 1000, 1000 and 500 bytes
              // land at offsets 0, 1000 and 2000.
              byte[] joined = new byte[totalLength];
              int offset = 0;
              for (int index = 0; index < chunks.size(); index++) {
                byte[] piece = (byte[]) chunks.get(index);
                System.arraycopy(piece, 0, joined, offset, piece.length);
                offset += piece.length;
              }
              eventBuilder.payload = new EncodedPayload(encoding, joined);
            } finally {
              chunkCursor.close();
            }
          }
          // When the column is NULL, code stays unset instead of becoming 0.
          if (!cursor.isNull(6)) {
            eventBuilder.code = Integer.valueOf(cursor.getInt(6));
          }
          table.add(new PersistedEvent(rowId, backend, eventBuilder.build()));
        }
        return null;
        default:
          // Drop counts are grouped per log source, and then one batch per source is added to the
          // builder's batch list.
          final SQLiteEventStore metricsStore = (SQLiteEventStore) this.owner;
          final HashMap map = (HashMap) this.context;
          final MetricsBuilder metricsBuilder = (MetricsBuilder) this.payload;
          final ArrayList batches = (ArrayList) metricsBuilder.batches;
          Cursor dropCursor = (Cursor) argObj;
          while (dropCursor.moveToNext()) {
            String logSource = dropCursor.getString(0);
            int reasonCode = dropCursor.getInt(1);
            DropReason reason = DropReason.REASON_UNKNOWN;
            // Codes 1 to 6 map to fixed reasons. Code 0 and any unknown code give REASON_UNKNOWN,
            // and an unknown code also logs a warning.
            if (reasonCode != 0) {
              if (reasonCode == 1) {
                reason = DropReason.MESSAGE_TOO_OLD;
              } else if (reasonCode == 2) {
                reason = DropReason.CACHE_FULL;
              } else if (reasonCode == 3) {
                reason = DropReason.PAYLOAD_TOO_BIG;
              } else if (reasonCode == 4) {
                reason = DropReason.MAX_RETRIES_REACHED;
              } else if (reasonCode == 5) {
                reason = DropReason.INVALID_PAYLOD;
              } else if (reasonCode == 6) {
                reason = DropReason.SERVER_ERROR;
              } else {
                Log2.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
              }
            }
            long droppedCount = dropCursor.getLong(2);
            // A list is created the first time a log source appears, so repeated rows for one
            // source collect in the same batch.
            if (!map.containsKey(logSource)) {
              map.put(logSource, new ArrayList());
            }
            ((List) map.get(logSource)).add(new EventDropped(droppedCount, reason));
          }
          // Batches follow HashMap iteration order, which is unspecified.
          for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            batches.add(new EventBatch((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
          }
          long now = metricsStore.clock.now();
          // Event state comes from an EventQuery run in its own transaction at the current clock
          // time.
          metricsBuilder.eventsState = (EventsState) metricsStore.runInTransaction(new EventQuery(now));
          // Storage use is measured as in kind 8, but is paired with the default config's
          // maxBytes, not with this store's config.
          long currentPageCount = metricsStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
          long currentBytes = metricsStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * currentPageCount;
          long maxBytes = StoreConfig.DEFAULT.maxBytes;
          LimitedPolicy storageMetrics = new LimitedPolicy(currentBytes, maxBytes);
          metricsBuilder.eventSource = new EventSource(storageMetrics);
          metricsBuilder.activeUid = (String) metricsStore.activeUid.get();
          // activeUid is read from the store, and all four parts are packed into one snapshot over
          // read-only views of the batch list.
          return new EventPageSnapshot((EventsState) metricsBuilder.eventsState, Collections.unmodifiableList(batches), (EventSource) metricsBuilder.eventSource, (String) metricsBuilder.activeUid);
        }
    }

    /**
     * Here owner is the job scope, context the dispatcher and payload the block to run.
     */
    @Override    public Object launchCoroutine(FutureCompleter completer)
    {
        JobScope jobScope = (JobScope) this.owner;
        CoroutineScope2 dispatcher = (CoroutineScope2) this.context;
        SuspendBlock block = (SuspendBlock) this.payload;
        // The parent job found under JobKey.KEY is wrapped in a kind-18 element. That element is
        // handed, with a no-op handler, to the completer's future only when a future exists.
        JobElement parentJob = (JobElement) jobScope.get(JobKey.KEY);

        CoroutineElement element = new CoroutineElement(parentJob,(byte) 18 );
        ResolvableResult future = completer.future;
        if (future != null) {
            future.invoke(element, NoOpHandler.INSTANCE);
        }
        // The block is launched in a scope built from the job scope. It is wrapped together with
        // the completer in a kind-2 ScopedBlock.
        return KotlinUtils.launch(ScopeFactory.create(jobScope), null, dispatcher, new ScopedBlock(block, completer, null, (byte) 2), 1);
    }

    @Override
    public Object storeEvent()
    {
        // owner supplies both the store and the scheduler. The new runner is built with context
        // and payload swapped, because kind 8 expects the event in context and the backend in
        // payload.
        EventOwner owner = (EventOwner) this.owner;
        BackendContext context = (BackendContext) this.context;
        LogEvent logEvent = (LogEvent) this.payload;

        SQLiteEventStore store = owner.store;
        if (Log.isLoggable(Log2.getTag("SQLiteEventStore"), Log.DEBUG)) {
            // debug text is composed but not logged
            String message = "Storing event with priority=" + context.priority + ", name=" + logEvent.transportName + " for destination " + context.backendName;
        }
        store.runInTransaction(new MultiTaskRunner(store, logEvent, context, (byte) 8));
        // Scheduling follows the transaction even when the insert was skipped for a full cache,
        // since the returned row id is not checked.
        owner.scheduler.schedule(context, 1, false);
        return null;
    }


    @Override    public Object dispatchUrlCallback() throws IOException {
      String redir;
      ByteBuffer buffer;
      UrlResponseInfo info;

        // Kind 1 forwards a completed read with its buffer; any other kind forwards a redirect
        // with the new location string. Both wrap the response info before passing it on.
        switch (this.kind) {
        case 1:
            buffer = (ByteBuffer) this.payload;
            info = (UrlResponseInfo) this.context;
            UrlRequestCallbackHolder holder = (UrlRequestCallbackHolder) this.owner;
            UrlResponseWrapper wrappedInfo = UrlResponseWrapper.wrap(info);
            holder.callback.onReadCompleted(holder.request, wrappedInfo, buffer);
            return null;

        default:
            redir = (String) this.payload;
            info = (UrlResponseInfo) this.context;
            UrlRequestCallbackHolder redirectHolder = (UrlRequestCallbackHolder) this.owner;
            UrlResponseWrapper redirectInfo = UrlResponseWrapper.wrap(info);
            redirectHolder.callback.onRedirectReceived(redirectHolder.request, redirectInfo, redir);
            return null;
        }
    }

  @Override public void dispatchIrCallback() throws IOException {
      switch (this.kind) {
        case 4:
        ByteBuffer buffer = (ByteBuffer) this.payload;
        org.chromium.net.UrlResponseInfo info = (org.chromium.net.UrlResponseInfo) this.context;
        CallbackHolder holder = (CallbackHolder) this.owner;
        UrlRequestState request = holder.state;
        // The read callback fires only if the status moves from 5 to 4 atomically. In any other
        // state, no read callback is made and the status is left unchanged.
        if (request.statusRef.compareAndSet(5, 4)) {
          holder.callback.onReadCompleted(request, info, buffer);
        }
        break;
      default:
        // Redirects skip the status check and pass the response info on unwrapped.
        String redir = (String) this.payload;
        ResponseInfo redirectInfo = (ResponseInfo) this.context;
        CallbackHolder redirectHolder = (CallbackHolder) this.owner;
        redirectHolder.callback.onRedirectReceived(redirectHolder.state, redirectInfo, redir);
        return;
      }
  }

}
