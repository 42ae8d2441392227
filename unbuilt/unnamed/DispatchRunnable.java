/*
 * Runs one of twelve branches chosen by the kind set in the constructor. The three Object fields
 * carry that branch's inputs and are cast to the types it expects, so callers must put matching
 * objects in the right slots. Kind 0 steps an app-bar scroll and reposts itself each frame. Kind 1
 * runs a task unless on a given thread. Kind 2 posts a callable's result to a Handler. Kind 3
 * decodes a bitmap and waits on a latch. Kind 4 replays lifecycle callbacks. Kinds 5 and default
 * send parcels to bound services. Kinds 6 to 10 forward work to a measurement engine.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzgt;
import com.google.android.gms.measurement.internal.zzhs;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzns;
import com.google.android.gms.measurement.internal.zzpf;
import com.google.android.gms.measurement.internal.zzpj;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.chromium.net.InlineExecutionProhibitedException;

/* Runs one of several tasks, selected by kind. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public Object data;
    public Object target;
    public Object extra;

    /**
     * Fixes kind 2 and leaves data, target and extra null, so they have to be assigned before run.
     */
    public DispatchRunnable() {
        this.kind = 2;
    }

    public DispatchRunnable(Object data, Object target, Object extra, int i) {
        this.kind = i;
        this.data = data;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Takes the same three values as the four-argument constructor but in target, extra, data
     * order.
     */
    public DispatchRunnable(Object target, Object extra, Object data, int kind, boolean b) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Kind 1: the task goes in target and the thread it must not run inline on goes in extra.
     */
    public DispatchRunnable(Runnable task, Thread thread) {
        this.kind = 1;
        this.target = task;
        this.extra = thread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop index used only by the default branch.
        int i = 0;
        int i4 = this.kind;
        zzc evaluator = null;
        Bundle bundle = null;
        Bitmap bitmap = null;
        // Shared result slot: branch 2 stores the callable's result, branch 3 the decoded bitmap,
        // and branch 7 the evaluator found for the app id.
        Object obj = null;
        switch (i4) {
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                ScrollingHeaderBehavior headerBehavior = (ScrollingHeaderBehavior) this.data;
                View view = (View) this.extra;
                // Without a view or scroller the animation step is silently skipped.
                if (view != null && headerBehavior.scroller != null) {
                    // Once computeScrollOffset returns false the scroll has finished, so this path
                    // ends without reposting.
                    if (!headerBehavior.scroller.computeScrollOffset()) {
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.F(coordinatorLayout, appBarLayout);
                        if (appBarLayout.k) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.C(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                    // Applies the scroller's current Y as the header offset, then reposts this
                    // same runnable for the next animation frame, repeating until the scroller
                    // finishes.
                    headerBehavior.setHeaderOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                    view.postOnAnimation(this);
                    return;
                }
                return;
            case 1:
                // Called on the thread stored in extra, the task is not run and an
                // InlineExecutionProhibitedException is left in data. On any other thread the task
                // runs directly.
                boolean z = Thread.currentThread() == this.extra;
                if (z) {
                    this.data = new InlineExecutionProhibitedException();
                    return;
                } else {
                    ((Runnable) this.target).run();
                    return;
                }
            case 2:
                try {
                    // An exception from call leaves obj null, so the consumer still gets a
                    // DispatchTask of kind 12 on the Handler, carrying null.
                    obj = ((ResultCallable) this.target).call();
                } catch (Exception e) {
                }
                ((Handler) this.data).post(new DispatchTask(12, (ResultConsumer) this.extra, obj));
                return;
            case 3:
                Uri uri = (Uri) this.target;
                // Decoding from disk is blocking work, so this branch refuses to run on the main
                // thread.
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.extra;
                if (parcelFileDescriptor != null) {
                    try {
                        // An OutOfMemoryError leaves bitmap null; the descriptor is closed
                        // afterwards whether or not decoding succeeded.
                        Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                        bitmap = decodeFileDescriptor;
                        obj = decodeFileDescriptor;
                    } catch (OutOfMemoryError ignored) {
                        "OOM while loading bitmap for uri: ".concat(String.valueOf(uri));
                    }
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                // A null descriptor or failed decode still posts to the ImageManager's handler,
                // with a null bitmap. This thread then blocks on the latch until it reaches zero;
                // an interrupt ends the wait early and the branch returns.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ImageManager imageManager = (ImageManager) this.data;
                imageManager.b.post(new com.google.android.gms.common.images.b(imageManager, uri, bitmap, countDownLatch));
                try {
                    countDownLatch.await();
                    return;
                } catch (InterruptedException ignored) {
                    "Latch interrupted while posting ".concat(String.valueOf(uri));
                    return;
                }
            case 4:
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                LifecycleStateHost stateHost = (LifecycleStateHost) this.data;
                // The callback is driven up to the recorded state: above 0 runs onCreate, 2 adds
                // onStart, 3 adds onResume, 4 adds onStop and 5 adds onDestroy. For example, state
                // 3 gives onCreate, onStart and onResume in that order.
                if (stateHost.state > 0) {
                    Bundle savedBundle = (Bundle) stateHost.savedState;
                    // onCreate receives the sub-bundle stored under the key in extra, or null when
                    // no saved state exists.
                    if (savedBundle != null) {
                        bundle = savedBundle.getBundle((String) this.extra);
                    }
                    lifecycleCallback.onCreate(bundle);
                }
                if (stateHost.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (stateHost.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (stateHost.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (stateHost.state >= 5) {
                    lifecycleCallback.onDestroy();
                    return;
                }
                return;
            case 5:
                Bundle requestBundle = (Bundle) this.extra;
                BoundServiceClient serviceClient = (BoundServiceClient) this.target;
                RemoteCallback remoteCallback = (RemoteCallback) this.data;
                try {
                    ServiceConnector connector = serviceClient.connection;
                    RemoteService remoteService = (RemoteService) connector.service;
                    // When no service is bound nothing is sent. Otherwise the request bundle and
                    // callback are written, in that order, into a parcel sent with code 1.
                    if (remoteService != null) {
                        zza serviceProxy = (RemoteServiceProxy) remoteService;
                        Parcel parcel = serviceProxy.zza();
                        com.google.android.gms.internal.playcore_hsdp.zzc.zzc(parcel, requestBundle);
                        com.google.android.gms.internal.playcore_hsdp.zzc.zzd(parcel, remoteCallback);
                        serviceProxy.zzb(1, parcel);
                    }
                    return;
                } catch (RemoteException ignored) {
                    return;
                }
            case 6:
                zzjc serviceImpl = (zzjc) this.data;
                zzpf engine = serviceImpl.a;
                engine.v();
                zzah property = (zzah) this.target;
                // v is called before either branch; which engine method gets the property and app
                // info depends on whether property.zzc.zza() is null.
                if (property.zzc.zza() == null) {
                    engine.T(property, (zzr) this.extra);
                    return;
                }
                engine.S(property, (zzr) this.extra);
                return;
            case 7:
                zzbg event = (zzbg) this.target;
                zzr eventAppInfo = (zzr) this.extra;
                zzpf eventEngine = ((zzjc) this.data).a;
                // A "_cmp" event with parameters whose "_cis" value is "referrer broadcast" or
                // "referrer API" is logged and replaced by a "_cmpx" event with the same
                // parameters and fields.
                if ("_cmp".equals(event.zza)) {
                    zzbe eventParams = event.zzb;
                    if (eventParams != null && eventParams.zze() != 0) {
                        String string = eventParams.f.getString("_cis");
                        if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                            eventEngine.zzaV().zzi().zzb("Event has been filtered ", event.toString());
                            event = new zzbg("_cmpx", eventParams, event.zzc, event.zzd);
                        }
                    }
                }
                zzhs store = eventEngine.zzh();
                String appId = eventAppInfo.zza;
                // An empty app id skips the lookup, so obj stays null and the event goes to e
                // unchanged.
                if (!TextUtils.isEmpty(appId)) {
                    evaluator = (zzc) store.h.get(appId);
                    obj = evaluator;
                }
                if (obj == null) {
                    eventEngine.zzaV().zzk().zzb("EES not loaded for", eventAppInfo.zza);
                    eventEngine.v();
                    eventEngine.e(event, eventAppInfo);
                    return;
                }
                boolean applied = false;
                // The evaluator gets the event name (mapped through zzjl.zza when that yields
                // non-null), zzd and a parameter map. A zzd exception is logged and treated as not
                // applied.
                try {
                    eventEngine.zzp();
                    HashMap map = zzpj.H(event.zzb.zzf(), true);
                    String eventName = zzjl.zza(event.zza);
                    applied = evaluator.zzb(new zzaa(eventName != null ? eventName : event.zza, event.zzd, map));
                } catch (zzd ignored) {
                    eventEngine.zzaV().zzb().zzc("EES error. appId, eventName", eventAppInfo.zzb, event.zza);
                }
                if (!applied) {
                    eventEngine.zzaV().zzk().zzb("EES was not applied to event", event.zza);
                    eventEngine.v();
                    eventEngine.e(event, eventAppInfo);
                    return;
                }
                // When zzc() is true the edited event from zze().zzc() is passed to e instead of
                // the incoming one.
                if (evaluator.zzc()) {
                    eventEngine.zzaV().zzk().zzb("EES edited event", event.zza);
                    eventEngine.zzp();
                    zzbg editedEvent = zzpj.a(evaluator.zze().zzc());
                    eventEngine.v();
                    eventEngine.e(editedEvent, eventAppInfo);
                } else {
                    eventEngine.v();
                    eventEngine.e(event, eventAppInfo);
                }
                // If zzd() is true, each event in zze().zzf() is converted and passed to e after
                // the main event, with v called before each.
                if (evaluator.zzd()) {
                    for (zzaa createdEvent : (List<zzaa>) evaluator.zze().zzf()) {
                        eventEngine.zzaV().zzk().zzb("EES logging created event", createdEvent.zzb());
                        eventEngine.zzp();
                        zzbg loggedEvent = zzpj.a(createdEvent);
                        eventEngine.v();
                        eventEngine.e(loggedEvent, eventAppInfo);
                    }
                }
                return;
            case 8:
                zzpf uploadEngine = ((zzjc) this.data).a;
                // v runs before c, which gets the event from target and the string from extra.
                uploadEngine.v();
                uploadEngine.c((zzbg) this.target, (String) this.extra);
                return;
            case 9:
                zzjc propertyServiceImpl = (zzjc) this.data;
                zzpf propertyEngine = propertyServiceImpl.a;
                propertyEngine.v();
                zzpk userProperty = (zzpk) this.target;
                // A property whose zza() is non-null goes to P; otherwise only its zzb field goes
                // to Q.
                if (userProperty.zza() != null) {
                    propertyEngine.P(userProperty, (zzr) this.extra);
                    return;
                } else {
                    propertyEngine.Q(userProperty.zzb, (zzr) this.extra);
                    return;
                }
            case 10:
                zzns jobService = (zzns) this.target;
                zzgt logger = (zzgt) this.extra;
                JobParameters jobParameters = (JobParameters) this.data;
                logger.zzk().zza("AppMeasurementJobService processed last upload request.");
                ((zzno) jobService.a).zzb(jobParameters, false);
                return;
            default:
                UrlRequestClient requestClient = (UrlRequestClient) this.target;
                List list = (List) this.extra;
                ads_mobile_sdk.RequestCompletion completion = (ads_mobile_sdk.RequestCompletion) this.data;
                try {
                    UrlRequestService requestService = (UrlRequestService) requestClient.connector.service;
                    // With no bound service the branch returns without sending and without
                    // touching the completion.
                    if (requestService == null) {
                        return;
                    }
                    String packageName = requestClient.context.getPackageName();
                    ArrayList arrayList = new ArrayList();
                    // Each entry becomes a BinderUrlParcel holding its name, a URL built by
                    // UrlFormats.build from name, base and path, and its payload, in list order.
                    while (i < list.size()) {
                        UrlRequestEntry entry = (UrlRequestEntry) list.get(i);
                        String entryName = entry.name;
                        i++;
                        arrayList.add(new BinderUrlParcel(entryName, UrlFormats.build(entryName, entry.urlBase, entry.urlPath).toString(), entry.payload));
                    }
                    UrlRequestCallback requestCallback = new UrlRequestCallback(requestClient, completion);
                    zza requestProxy = (UrlRequestServiceProxy) requestService;
                    // The parcel carries the package name, the typed list and a callback wrapping
                    // the client and completion, sent with code 1; remote failures end the branch
                    // quietly.
                    Parcel requestParcel = requestProxy.zza();
                    requestParcel.writeString(packageName);
                    requestParcel.writeTypedList(arrayList);
                    com.google.android.gms.internal.playcore_hsdp.zzc.zzd(requestParcel, requestCallback);
                    requestProxy.zzb(1, requestParcel);
                    return;
                } catch (DeadObjectException ignored) {
                    return;
                } catch (RemoteException ignored) {
                    return;
                }
        }
    }
}
