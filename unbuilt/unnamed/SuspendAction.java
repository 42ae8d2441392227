/*
 * Packs ten coroutine bodies into one suspend lambda class, picked by mode 0 to 9, where any value
 * outside 0 to 8 runs the last body. invoke casts its first argument, calls create to build a
 * fresh instance with the same mode and arguments, then runs invokeSuspend with Unit as the
 * incoming result. create stores that receiver in payload for modes 1, 2, 3, 4, 7 and 8, while
 * modes 0, 5, 6 and 9 keep the payload given at construction. The bodies cover a dialog update
 * with an order id, edits that return rebuilt messages, fan-out of async jobs, a database update,
 * parsing of mute reasons, a URL prefetch and event dispatch.
 */
package unnamed;

import ads_mobile_sdk.yq3;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.webkit.Profile;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The base is given arity 2, matching the receiver plus Continuation pair that invoke and create
 * take.
 */
public final class SuspendAction extends SuspendLambdaBase implements SuspendFunction2 {
    // Selects which coroutine body this instance runs.
    public final int mode;
    /**
     * Not final because create assigns the invocation receiver here after construction for modes
     * 1, 2, 3, 4, 7 and 8.
     */
    public Object payload;
    /**
     * firstArg and secondArg have no fixed type; each body casts them to what its mode expects.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Constructor for mode 5 only, with a fixed argument order: target goes to secondArg,
     * container to payload and request to firstArg.
     */
    public SuspendAction(ads_mobile_sdk.it1 target, ads_mobile_sdk.wt1 container, RequestData request, Continuation continuation) {
        super(2, continuation);
        this.mode = 5;
        this.payload = container;
        this.firstArg = request;
        this.secondArg = target;
    }

    public SuspendAction(Object payload, Object firstArg, Object secondArg, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Leaves payload null; create fills it with the receiver before invokeSuspend reads it.
     */
    public SuspendAction(Object firstArg, Object secondArg, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes secondArg before firstArg, the reverse of the previous constructor; the boolean is
     * never read and only selects this overload.
     */
    public SuspendAction(Object secondArg, Object firstArg, Continuation continuation, int i, boolean z) {
        super(2, continuation);
        this.mode = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.mode;
        Object adData = this.secondArg;
        Object context = this.firstArg;
        switch (i) {
            case 0:
                return new SuspendAction((ProVersionDialog) this.payload, (String) context, (String) adData, continuation, 0);
            case 1: {
                SuspendAction action = new SuspendAction((String) context, (ads_mobile_sdk.tv0) adData, continuation, 1);
                action.payload = obj;
                return action;
            }
            case 2: {
                SuspendAction action = new SuspendAction((ads_mobile_sdk.jx1) adData, (ForwardedCldObject) context, continuation, 2, false);
                action.payload = obj;
                return action;
            }
            case 3: {
                SuspendAction action = new SuspendAction((ads_mobile_sdk.j42) adData, (String) context, continuation, 3, false);
                action.payload = obj;
                return action;
            }
            case 4: {
                SuspendAction action = new SuspendAction((ads_mobile_sdk.o03) adData, (String) context, continuation, 4, false);
                action.payload = obj;
                return action;
            }
            case 5:
                return new SuspendAction((ads_mobile_sdk.it1) adData, (ads_mobile_sdk.wt1) this.payload, (RequestData) context, continuation);
            case 6:
                return new SuspendAction((Profile) this.payload, (String) context, (yq3) adData, continuation, 6);
            case 7: {
                SuspendAction action = new SuspendAction((ForwardedCldObject) context, (ads_mobile_sdk.w8) adData, continuation, 7);
                action.payload = obj;
                return action;
            }
            case 8: {
                SuspendAction action = new SuspendAction((String) context, (String) adData, continuation, 8);
                action.payload = obj;
                return action;
            }
            default:
                // Every unlisted mode lands here and is rebuilt as mode 9, so the default branch
                // of invokeSuspend runs.
                return new SuspendAction((EventPayload) this.payload, (ads_mobile_sdk.cd3) context, (ResultCallback) adData, continuation, 9);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            // Modes 0, 3, 5, 6 and the default discard the body's result and return Unit. Modes 1,
            // 2, 4, 7 and 8 return what the body builds: a rebuilt message or a list of Deferred
            // jobs.
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendAction) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ads_mobile_sdk.af state = (ads_mobile_sdk.af) obj;
                return ((SuspendAction) create((Continuation) obj2, state)).invokeSuspend(unit);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((SuspendAction) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 3: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                ((SuspendAction) create((Continuation) obj2, database)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ads_mobile_sdk.i03 record = (ads_mobile_sdk.i03) obj;
                return ((SuspendAction) create((Continuation) obj2, record)).invokeSuspend(unit);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendAction) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendAction) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) obj;
                return ((SuspendAction) create((Continuation) obj2, scope)).invokeSuspend(unit);
            }
            case 8: {
                ads_mobile_sdk.jq0 products = (ads_mobile_sdk.jq0) obj;
                return ((SuspendAction) create((Continuation) obj2, products)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((SuspendAction) create((Continuation) obj2, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        Object context = this.firstArg;
        Object adData = this.secondArg;
        switch (i) {
            case 0: {
                String orderId = (String) context;
                ProVersionDialog dialog = (ProVersionDialog) this.payload;
                ResultKt.throwOnFailure(obj);
                // The broadcast is skipped while AppState.suppressBroadcast is set; setPackage
                // limits delivery to this app's own package.
                if (!AppState.suppressBroadcast) {
                    dialog.requireContext().sendBroadcast(new Intent("pVacTd").setPackage(dialog.requireContext().getApplicationContext().getPackageName()));
                }
                View view = dialog.contentLayout;
                // Each view field is checked before use; one that was never assigned is reported
                // through throwUninitialized with the field's name.
                if (view == null) {
                    PropertyChecks.throwUninitialized("conteudo");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: the content is shown and the progress bar
                // hidden, then the plan group is hidden and the order id shown.
                view.setVisibility(0);
                View item = dialog.progressBar;
                if (item == null) {
                    PropertyChecks.throwUninitialized("progress");
                    throw null;
                }
                item.setVisibility(8);
                TextView activity2 = dialog.messageText;
                if (activity2 == null) {
                    PropertyChecks.throwUninitialized("msginfo");
                    throw null;
                }
                activity2.setText(R.string.proversionactivatedmsg);
                View view2 = dialog.plansGroup;
                if (view2 == null) {
                    PropertyChecks.throwUninitialized("rgplanos");
                    throw null;
                }
                view2.setVisibility(8);
                TextView visibility = dialog.orderIdText;
                if (visibility == null) {
                    PropertyChecks.throwUninitialized("orderIdTv");
                    throw null;
                }
                visibility.setText(orderId);
                View textView = dialog.orderIdText;
                if (textView == null) {
                    PropertyChecks.throwUninitialized("orderIdTv");
                    throw null;
                }
                textView.setVisibility(0);
                View buttonLayout = dialog.subscribeLayout;
                if (buttonLayout == null) {
                    PropertyChecks.throwUninitialized("assinar");
                    throw null;
                }
                buttonLayout.setEnabled(true);
                TextView textView4 = dialog.subscribeText;
                if (textView4 == null) {
                    PropertyChecks.throwUninitialized("assinartxt");
                    throw null;
                }
                textView4.setText(R.string.fechar);
                View view3 = dialog.subscribeLayout;
                if (view3 == null) {
                    PropertyChecks.throwUninitialized("assinar");
                    throw null;
                }
                // The subscribe button is re-enabled with new text and a new click listener, so it
                // no longer starts its earlier action.
                view3.setOnClickListener(new DialogClickListener(dialog, 0));
                SharedPreferences prefs = (SharedPreferences) dialog.prefs.getValue();
                String suffix = (String) adData;
                SharedPreferences.Editor editor = prefs.edit();
                ByteEncoder byteEncoder = new ByteEncoder(12);
                // orderId and suffix are joined with a colon, so "A7" and "m" give "A7:m", then
                // encoded with ByteEncoder(12). The result is rebuilt as a String in the same
                // charset and saved under "pvdata".
                String combined = new StringBuilder(orderId).append(':').append(suffix).toString();
                Charset charset = AppCharsets.DEFAULT;
                byte[] bytes = combined.getBytes(charset);
                byte[] encode = byteEncoder.encode(bytes);
                editor.putString("pvdata", new String(encode, charset));
                editor.apply();
                // The service is only started when planSource is non-empty. Any exception from
                // startService is swallowed, so the view changes and the saved pvdata above still
                // stand.
                if (dialog.planSource.length() > 0) {
                    Context requireContext = dialog.requireContext();
                    Intent intent = new Intent("CONSULTSTATUS", null, requireContext, ServerAction.class);
                    intent.putExtra("srv", dialog.planSource);
                    intent.putExtra("cId", 0);
                    intent.putExtra("frn", false);
                    intent.putExtra("rtype", "video");
                    intent.putExtra("cTp", 2);
                    try {
                        dialog.requireContext().startService(intent);
                    } catch (Exception e) {
                    }
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ku0 message = (ads_mobile_sdk.af) this.payload;
                String str = (String) context;
                ads_mobile_sdk.tv0 value = (ads_mobile_sdk.tv0) adData;
                // Rebuilds the receiver with one extra map entry. It takes a builder from n(),
                // writes the entry into the builder's map and returns the result of a(). b$1() is
                // called on the builder before each write; modes 4 and 8 follow the same order.
                ads_mobile_sdk.iu0 newBuilder = (StateMapBuilder) message.n();
                Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.af.c((ads_mobile_sdk.af) newBuilder.b)));
                newBuilder.b$1();
                ads_mobile_sdk.af builder = (ads_mobile_sdk.af) newBuilder.b;
                ads_mobile_sdk.gn1 states = ads_mobile_sdk.af.c(builder);
                // When the map's flag a is false, the map is first replaced with the copy from
                // b(), and only then does the put run; mode 8 repeats this step.
                if (!states.a) {
                    ads_mobile_sdk.af.d(builder, states.b());
                }
                ads_mobile_sdk.af.c(builder).put(str, value);
                return (ads_mobile_sdk.af) newBuilder.a();
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.payload;
                ForwardedCldObject counts = (ForwardedCldObject) context;
                ads_mobile_sdk.jx1 adLoader = (ads_mobile_sdk.jx1) adData;
                // Starts one async child in the payload scope per ListItem, each running
                // SignalListener with adLoader and that item. The Deferred list keeps item order
                // and is returned without awaiting, so the caller decides when to collect the
                // results.
                ArrayList deferred = new ArrayList<>(CollectionUtils.sizeOrDefault(counts, 10));
                ArrayList items = counts.items;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object element = items.get(index);
                    index++;
                    ListItem item2 = (ListItem) element;
                    deferred.add(BuildersKt.async(coroutineScope, null, new SignalListener(adLoader, item2, null, 18), 3));
                }
                return deferred;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                SQLiteDatabase db = (SQLiteDatabase) this.payload;
                ads_mobile_sdk.j42 j42Var = (ads_mobile_sdk.j42) adData;
                String queryId = (String) context;
                String tag = ads_mobile_sdk.j42.f;
                String[] whereArgs = new String[1];
                ContentValues values = new ContentValues();
                values.put("event_state", Integer.valueOf(1));
                whereArgs[0] = queryId;
                // Sets event_state to 1 on every offline_buffered_pings row whose gws_query_id
                // equals queryId, bound as a parameter, then hands the same database to j42.a. No
                // rows change when nothing matches.
                db.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                ads_mobile_sdk.j42.a(j42Var, db);
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ku0 message = (ads_mobile_sdk.i03) this.payload;
                String str2 = (String) context;
                ads_mobile_sdk.o03 value2 = (ads_mobile_sdk.o03) adData;
                ads_mobile_sdk.iu0 newBuilder2 = (TimestampedRecordBuilder) message.n();
                // Calling getClass on str2 throws a NullPointerException when it is null, before
                // the builder is touched; value2.c gets the same check.
                str2.getClass();
                newBuilder2.b$1();
                ((ads_mobile_sdk.i03) newBuilder2.b).b(str2);
                value2.c.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                newBuilder2.b$1();
                ads_mobile_sdk.i03 builder3 = (ads_mobile_sdk.i03) newBuilder2.b;
                // Ors 2 into the value read by c, keeping other bits: 1 becomes 3, and 2 stays 2.
                // The current wall-clock time is then stored through f.
                ads_mobile_sdk.i03.d(builder3, ads_mobile_sdk.i03.c(builder3) | 2);
                ads_mobile_sdk.i03.f(builder3, currentTimeMillis);
                return (ads_mobile_sdk.i03) newBuilder2.a();
            }
            case 5: {
                ads_mobile_sdk.it1 callback = (ads_mobile_sdk.it1) adData;
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.w8 p2 = ((ads_mobile_sdk.wt1) this.payload).d;
                RequestData requestData = (RequestData) context;
                p2.getClass();
                RequestData mute = null;
                try {
                    // A missing or unreadable "mute" object is caught and left null, which leads
                    // to an empty reason list below.
                    mute = requestData.getObject("mute");
                } catch (Exception e) {
                }
                ForwardedCldObject reasonArray;
                List reasons;
                if (mute != null && (reasonArray = ads_mobile_sdk.bw2.e(mute, "reasons")) != null) {
                    ArrayList parsed = new ArrayList<>();
                    reasons = parsed;
                    ArrayList items2 = reasonArray.items;
                    int size = items2.size();
                    int index = 0;
                    while (index < size) {
                        Object element = items2.get(index);
                        index++;
                        ListItem listItem = (ListItem) element;
                        ads_mobile_sdk.wf1 wf1Var;
                        try {
                            RequestData h = listItem.asObject();
                            String s2 = ads_mobile_sdk.bw2.a(h, "reason", "");
                            String s3 = ads_mobile_sdk.bw2.a(h, "ping_url", "");
                            // An entry is kept only when both reason and ping_url are non-blank.
                            // For example, {reason:"spam", ping_url:"u"} is kept, while
                            // {reason:"", ping_url:"v"} or an entry that throws while being read
                            // is dropped.
                            if (!StringUtils.isBlank(s2) && !StringUtils.isBlank(s3)) {
                                wf1Var = new ads_mobile_sdk.wf1(s2, s3);
                            } else {
                                wf1Var = null;
                            }
                        } catch (Exception e) {
                            wf1Var = null;
                        }
                        if (wf1Var != null) {
                            parsed.add(wf1Var);
                        }
                    }
                } else {
                    // Without "mute" or a "reasons" array, no reasons are added.
                    reasons = EmptyList.INSTANCE;
                }
                // Reasons are appended to callback.p, so entries already in that list remain.
                for (ads_mobile_sdk.wf1 reason : (List<ads_mobile_sdk.wf1>) reasons) {
                    callback.p.add(reason);
                }
                p2.getClass();
                RequestData mute2 = null;
                try {
                    mute2 = requestData.getObject("mute");
                } catch (Exception e) {
                }
                ads_mobile_sdk.wf1 wf1Var2 = null;
                // "mute" is read again for default_reason. It needs the same two non-blank fields;
                // otherwise callback.q ends up null, replacing any earlier value.
                if (mute2 != null) {
                    RequestData defaultReason = null;
                    try {
                        defaultReason = mute2.getObject("default_reason");
                    } catch (Exception e) {
                    }
                    if (defaultReason != null) {
                        String s4 = ads_mobile_sdk.bw2.a(defaultReason, "reason", "");
                        String s5 = ads_mobile_sdk.bw2.a(defaultReason, "ping_url", "");
                        if (!StringUtils.isBlank(s4) && !StringUtils.isBlank(s5)) {
                            wf1Var2 = new ads_mobile_sdk.wf1(s4, s5);
                        }
                    }
                }
                callback.q = wf1Var2;
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                AtomicBoolean atomicBoolean = ads_mobile_sdk.ho3.a;
                Profile profile = (Profile) this.payload;
                String url = (String) context;
                CallbackExecutor executor = ((yq3) adData).g.d;
                // The prefetch runs only while ho3.d is true. Any Throwable from prefetchUrlAsync
                // clears that flag, so later calls skip the prefetch instead of failing again.
                if (ads_mobile_sdk.ho3.d.get()) {
                    try {
                        profile.prefetchUrlAsync(url, null, executor, new OperationCallback(8));
                    } catch (Throwable e) {
                        ads_mobile_sdk.ho3.d.set(false);
                    }
                }
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.payload;
                ForwardedCldObject counts2 = (ForwardedCldObject) context;
                ads_mobile_sdk.w8 p3 = (ads_mobile_sdk.w8) adData;
                // Same fan-out as mode 2, but each child runs zj with the item and p3; the
                // Deferred list is returned unawaited.
                ArrayList deferred2 = new ArrayList<>(CollectionUtils.sizeOrDefault(counts2, 10));
                ArrayList items3 = counts2.items;
                int size = items3.size();
                int index = 0;
                while (index < size) {
                    Object element = items3.get(index);
                    index++;
                    ListItem item3 = (ListItem) element;
                    deferred2.add(BuildersKt.async(coroutineScope2, null, new ads_mobile_sdk.zj(item3, p3, null, 11), 3));
                }
                return deferred2;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                ads_mobile_sdk.ku0 message = (ads_mobile_sdk.jq0) this.payload;
                String value = (String) context;
                String key = (String) adData;
                ads_mobile_sdk.iu0 newBuilder3 = (StringMapBuilder) message.n();
                // A null or empty value removes key from the map; otherwise key is mapped to
                // value. For example, value "" with key "k" deletes "k". Both paths null-check key
                // and make the map mutable first.
                if (value != null && value.length() != 0) {
                    Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) newBuilder3.b)));
                    key.getClass();
                    newBuilder3.b$1();
                    ads_mobile_sdk.jq0 builder5 = (ads_mobile_sdk.jq0) newBuilder3.b;
                    ads_mobile_sdk.gn1 products2 = ads_mobile_sdk.jq0.f(builder5);
                    if (!products2.a) {
                        ads_mobile_sdk.jq0.m(builder5, products2.b());
                    }
                    ads_mobile_sdk.jq0.f(builder5).put(key, value);
                } else {
                    Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) newBuilder3.b)));
                    key.getClass();
                    newBuilder3.b$1();
                    ads_mobile_sdk.jq0 builder4 = (ads_mobile_sdk.jq0) newBuilder3.b;
                    ads_mobile_sdk.gn1 products = ads_mobile_sdk.jq0.f(builder4);
                    if (!products.a) {
                        ads_mobile_sdk.jq0.m(builder4, products.b());
                    }
                    ads_mobile_sdk.jq0.f(builder4).remove(key);
                }
                return (ads_mobile_sdk.jq0) newBuilder3.a();
            }
            default: {
                EventPayload eventPayload = (EventPayload) this.payload;
                ResultCallback resultCallback = (ResultCallback) adData;
                ads_mobile_sdk.cd3 adStatesController = (ads_mobile_sdk.cd3) context;
                ads_mobile_sdk.a2 format = adStatesController.f;
                ads_mobile_sdk.n13 uuid = adStatesController.h;
                ResultKt.throwOnFailure(obj);
                AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                try {
                    // Chooses the dispatcher by the payload's runtime type: l, m, or the one from
                    // n.get(). A payload of any other type is not dispatched, and resultCallback
                    // is not resumed here.
                    if (eventPayload instanceof ads_mobile_sdk.ko1) {
                        adStatesController.l.dispatch(uuid, format, eventPayload, new ads_mobile_sdk.os(adStatesController, atomicBoolean2, resultCallback));
                    } else if (eventPayload instanceof ads_mobile_sdk.ly2) {
                        adStatesController.m.dispatch(uuid, format, eventPayload, new ads_mobile_sdk.os(adStatesController, atomicBoolean2, resultCallback));
                    } else if (eventPayload instanceof ads_mobile_sdk.z42) {
                        ((EventDispatcher) adStatesController.n.get()).dispatch(uuid, format, eventPayload, new ads_mobile_sdk.os(adStatesController, atomicBoolean2, resultCallback));
                    }
                } catch (Throwable th) {
                    // atomicBoolean2 is also given to each os callback. The error path resumes
                    // resultCallback only if the flag was still false, and setting it to true
                    // stops a second resume through this path.
                    if (!atomicBoolean2.getAndSet(true)) {
                        int code = ErrorCodes.forValue(1).code;
                        String rawMessage = th.getMessage();
                        // Falls back to toString when the Throwable has no message, so the error
                        // text is never null.
                        String message = rawMessage == null ? th.toString() : rawMessage;
                        SdkError error = new SdkError(code, message, "com.google.android.libraries.ads.mobile.sdk");
                        resultCallback.resumeWith(new ads_mobile_sdk.dv0(error));
                    }
                }
                return unit;
            }
        }
    }
}
