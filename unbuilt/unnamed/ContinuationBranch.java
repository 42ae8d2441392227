/*
 * Runs one of 26 suspend bodies, chosen by a branch byte fixed at construction, against a single
 * captured object. The bodies include ads setup, listing installed apps that request network
 * access, timing a server connection, resolving a host name, one-time display and lifecycle
 * registration, and smaller state updates. create copies the branch and captured object onto a new
 * continuation. invoke builds such a copy, runs invokeSuspend on it, and for most branches returns
 * Unit. invokeSuspend first rethrows any failure carried in the incoming result, then runs the
 * selected body.
 */
package unnamed;

import ads_mobile_sdk.a70;
import ads_mobile_sdk.af3;
import ads_mobile_sdk.ao;
import ads_mobile_sdk.aw;
import ads_mobile_sdk.b30;
import ads_mobile_sdk.b41;
import ads_mobile_sdk.b43;
import ads_mobile_sdk.ba1;
import ads_mobile_sdk.c7;
import ads_mobile_sdk.c72;
import ads_mobile_sdk.c92;
import ads_mobile_sdk.d81;
import ads_mobile_sdk.db0;
import ads_mobile_sdk.eu0;
import ads_mobile_sdk.fb2;
import ads_mobile_sdk.fz;
import ads_mobile_sdk.gu0;
import ads_mobile_sdk.hh3;
import ads_mobile_sdk.i6;
import ads_mobile_sdk.i80;
import ads_mobile_sdk.ib1;
import ads_mobile_sdk.io2;
import ads_mobile_sdk.jr0;
import ads_mobile_sdk.k80;
import ads_mobile_sdk.lp3;
import ads_mobile_sdk.nr0;
import ads_mobile_sdk.ny0;
import ads_mobile_sdk.of1;
import ads_mobile_sdk.of3;
import ads_mobile_sdk.oj;
import ads_mobile_sdk.p;
import ads_mobile_sdk.pn;
import ads_mobile_sdk.qi;
import ads_mobile_sdk.qj3;
import ads_mobile_sdk.rw0;
import ads_mobile_sdk.si0;
import ads_mobile_sdk.sq3;
import ads_mobile_sdk.sv2;
import ads_mobile_sdk.sy0;
import ads_mobile_sdk.tf3;
import ads_mobile_sdk.tx0;
import ads_mobile_sdk.w13;
import ads_mobile_sdk.w81;
import ads_mobile_sdk.x52;
import ads_mobile_sdk.xv;
import ads_mobile_sdk.y1;
import ads_mobile_sdk.yz0;
import ads_mobile_sdk.zg2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

// Suspend lambda shared by several call sites; the branch byte selects the body that runs.
public final class ContinuationBranch extends BaseSuspendLambda implements RequestScope {
    /**
     * Selects the body in create, invoke and invokeSuspend: 0 to 24 pick their own case, and any
     * other value falls through to the final branch that treats captured as pn.
     */
    public final byte branch;
    /**
     * Holds the one object each body works on; every branch casts it to a different type, so it
     * must match the branch it was built with or the cast throws ClassCastException.
     */
    public final Object captured;


    /**
     * The continuation is handed to the base class; the branch and captured object are stored
     * unchanged and never reassigned.
     */
    public ContinuationBranch(Object captured, Continuation continuation, byte branch)
    {
        super(2, continuation);
        this.branch = branch;
        this.captured = captured;
    }

    /**
     * Ignores value and builds a copy that keeps this branch and captured object but has the given
     * continuation, so repeated runs do not share continuation state.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value)
    {
        final byte branch = this.branch;
        final Object object = this.captured;
        switch(branch){
            case 0 : {
                return new ContinuationBranch((Context)object, continuation, (byte)0);
            }
            case 1 : {
                return new ContinuationBranch((AppFilterFragment)object, continuation, (byte)1);
            }
            case 2: {
                return new ContinuationBranch((TrackedWork)object, continuation, (byte)2);
            }
            case 3: {
                return new ContinuationBranch((ServerPing)object, continuation, (byte)3);
            }
            case 4: {
                return new ContinuationBranch((String)object, continuation, (byte)4);
            }
            case 5: {
                return new ContinuationBranch((b30)object, continuation, (byte)5);
            }
            case 6: {
                return new ContinuationBranch((b43)object, continuation, (byte)6);
            }
            case 7: {
                return new ContinuationBranch((ba1)object, continuation, (byte)7);
            }
            case 8: {
                return new ContinuationBranch((fb2)object, continuation, (byte)8);
            }
            case 9: {
                return new ContinuationBranch((sy0)object, continuation, (byte)9);
            }
            case 10: {
                return new ContinuationBranch((Application)object, continuation, (byte)10);
            }
            case 11: {
                return new ContinuationBranch((a70)object, continuation, (byte)11);
            }
            case 12: {
                return new ContinuationBranch((i80)object, continuation, (byte)12);
            }
            case 13: {
                return new ContinuationBranch((of1)object, continuation, (byte)13);
            }
            case 14: {
                return new ContinuationBranch((k80)object, continuation, (byte)14);
            }
            case 15: {
                return new ContinuationBranch((HostActivity)object, continuation, (byte)15);
            }
            case 16: {
                return new ContinuationBranch((nr0)object, continuation, (byte)16);
            }
            case 17: {
                return new ContinuationBranch((x52)object, continuation, (byte)17);
            }
            case 18: {
                return new ContinuationBranch((tf3) object, continuation, (byte)18);
            }
            case 19: {
                return new ContinuationBranch((qi)object, continuation, (byte)19);
            }
            case 20: {
                return new ContinuationBranch((StateController)object, continuation, (byte)20);
            }
            case 21: {
                return new ContinuationBranch((fz)object, continuation, (byte)21);
            }
            case 22: {
                return new ContinuationBranch((zg2)object, continuation, (byte)22);
            }
            case 23: {
                return new ContinuationBranch((yz0)object, continuation, (byte)23);
            }
            case 24: {
                return new ContinuationBranch((c92)object, continuation, (byte)24);
            }
        }
        // Reached for branch 25 and for any byte outside 0 to 24, all of which run the pn body.
        return new ContinuationBranch((pn)object, continuation, (byte)25);
    }

    /**
     * Branches 0 to 4 go through create and cast receiver to a scope type. Branches 5 onward build
     * the copy directly and ignore receiver. The result of invokeSuspend is returned only for
     * branches 1, 4 and 24; the others return Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object completion)
    {
        final byte branch = this.branch;
        final Object object = this.captured;
        final Object unit = Unit.INSTANCE;
        switch(branch){
            case 0:{
                ((ContinuationBranch)create((Continuation) completion, (CoroutineScope)receiver)).invokeSuspend(unit);
                return unit;
            }
            // Returns the AppListResult built by invokeSuspend rather than Unit, so callers get
            // the two app lists.
            case 1:{
                return ((ContinuationBranch)create((Continuation) completion, (CoroutineScope)receiver)).invokeSuspend(unit);
            }
            case 2:{
                ((ContinuationBranch)create((Continuation) completion, (ConstraintScope)receiver)).invokeSuspend(unit);
                return unit;
            }
            case 3:{
                ((ContinuationBranch)create((Continuation) completion, (CoroutineScope)receiver)).invokeSuspend(unit);
                return unit;
            }
            case 4:{
                // Returns the resolved InetAddress from invokeSuspend.
                return ((ContinuationBranch)create((Continuation) completion, (CoroutineScope)receiver)).invokeSuspend(unit);
            }
            case 5: {
                new ContinuationBranch((b30) object, (Continuation) completion, (byte) 5).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                new ContinuationBranch((b43) object, (Continuation) completion, (byte) 6).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                new ContinuationBranch((ba1) object, (Continuation) completion, (byte) 7);
                ResultKt.throwOnFailure(unit);
                return object;
            }
            case 8: {
                new ContinuationBranch((fb2) object, (Continuation) completion, (byte) 8).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                new ContinuationBranch((sy0)object, (Continuation) completion, (byte) 9).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                new ContinuationBranch((Application)object, (Continuation)completion, (byte)10).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                new ContinuationBranch((a70)object, (Continuation)completion, (byte)11);
                ResultKt.throwOnFailure(unit);
                return object;
            }
            case 12: {
                new ContinuationBranch((i80)object, (Continuation) completion, (byte) 12).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                new ContinuationBranch((of1)object, (Continuation) completion, (byte) 13).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                new ContinuationBranch((k80)object, (Continuation) completion, (byte) 14).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                new ContinuationBranch((HostActivity)object, (Continuation) completion, (byte) 15).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                new ContinuationBranch((nr0) object, (Continuation) completion, (byte) 16).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                new ContinuationBranch((x52) object, (Continuation)completion, (byte) 17).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                new ContinuationBranch((tf3) object, (Continuation) completion, (byte) 18).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                new ContinuationBranch((qi) object, (Continuation) completion, (byte) 19);
                ResultKt.throwOnFailure(unit);
                return object;
            }
            case 20: {
                new ContinuationBranch((StateController) object, (Continuation)completion, (byte) 20).invokeSuspend(unit);
                return unit;
            }
            case 21: {
                new ContinuationBranch((fz) object, (Continuation)completion, (byte) 21).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                new ContinuationBranch((zg2) object, (Continuation) completion, (byte) 22).invokeSuspend(unit);
                return unit;
            }
            case 23: {
                new ContinuationBranch((yz0) object, (Continuation) completion, (byte) 23).invokeSuspend(unit);
                return unit;
            }
            case 24: {
                // Returns the invokeSuspend result, which is null when the view layout is not yet
                // set.
                return new ContinuationBranch((c92) object, (Continuation) completion, (byte)24).invokeSuspend(unit);
            }
        }
        // Default path for branch 25 and any other unlisted byte.
        new ContinuationBranch((pn)object, (Continuation)completion, (byte)25).invokeSuspend(unit);
        return unit;
    }

    /**
     * Each case calls ResultKt.throwOnFailure first, so a failed result from the resumed
     * continuation is rethrown before any work starts.
     */
    @Override
    public final Object invokeSuspend(Object _result)
    {
        byte branch = this.branch;
        switch(branch){
            case 0:{
                ResultKt.throwOnFailure(_result);
                // Keeps only non-blank ids; for example, ids "a", " ", "a" give "a", "a".
                final ArrayList filtered = new ArrayList<>();
                for (Object id : (Iterable) AdsSettings.testDeviceIds) {
                    if (!StringUtils.isBlank((String) id)) {
                        filtered.add(id);
                    }
                }
                // Passes through a set to drop duplicates, so "a", "a" becomes the single id "a".
                final List fonts = CollectionUtils.toList(CollectionUtils.toMutableSet(filtered));
                final String namespace = AdsSettings.namespace;
                final Bundle bundle = new Bundle();
                new ArrayList<>(new ArrayCollection(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"}, true));
                final ContentRating rating = ContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED;
                final ArrayList testDeviceIds = new ArrayList<>(new ArrayCollection(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"}, true));
                final TreatmentTag tag = TreatmentTag.DEFAULT;
                // Replaces the literal-seeded list with the filtered ids and then appends the
                // literal at the end; "a" gives the list "a" followed by that literal.
                testDeviceIds.clear();
                testDeviceIds.addAll(fonts);
                testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                // The request configuration carries the merged id list together with the
                // unspecified content rating and the default treatment tag.
                final RequestConfig requestConfig = new RequestConfig(rating, testDeviceIds, tag);
                final ActivityHandlerHolder initConfig = new ActivityHandlerHolder(namespace, requestConfig, bundle);
                final Context context = ((Context)this.captured).getApplicationContext();
                final InitCallback callback = new InitCallback((Context)this.captured);
                final Context application = context.getApplicationContext();
                // Everything below needs an Application instance; any other context falls to
                // Check.fail.
                if (application instanceof Application) {
                    // compareAndSet lets only the first caller launch the early WebView setup
                    // (branch 10). It runs on a one-thread executor whose threads come from the
                    // "WebView" factory, and later calls skip it.
                    if (gu0.d.compareAndSet(false, true)) {
                        int adsToken = aw.k;
                        int spanToken = TimeSpans.initToken;
                        hh3 threadFactory = new hh3("WebView");
                        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, TimeSpans.of(0L, TimeSpanUnit.SECONDS),
                                TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
                        ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                        RegexMatcher.launch(Scopes.scopeOf(new DispatcherContext(dispatcher)), null, null,
                                new ContinuationBranch((Application) application, null, (byte) 10), 3);
                    }
                    // The component is created at most once: under the holder's lock a null slot
                    // is filled by the factory, and every later call reuses the stored instance.
                    c7 holder = gu0.b;
                    eu0 factory = new eu0(context, (Application) application, (byte) 0);
                    Object component;
                    synchronized (holder) {
                        component = holder.a;
                        if (component == null) {
                            component = factory.invoke();
                            holder.a = component;
                        }
                    }
                    db0 db = (db0) component;
                    ((b41) db.d.get()).a = initConfig;
                    // The request configuration is also stored in the sv2 property, so later reads
                    // through of1 see the merged test device ids.
                    sv2 sv = (sv2) db.G0.get();
                    sv.a.setValue(sv, sv2.b[0], requestConfig);
                    of1 of = (of1) db.h3.get();
                    // Runs the of1 task with the init callback on the current thread, blocking
                    // until it completes.
                    Blocking.run(new SdkTask(of, callback, null, (byte) 21));
                    synchronized (SdkLock.lock) {
                    }
                    return Unit.INSTANCE;
                }
                // Fails with a message when the application context is not an Application; the
                // null return follows it.
                Check.fail("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.");
                return null;
            }
            case 1:{
                ResultKt.throwOnFailure(_result);
                final PackageManager packageManager = ((AppFilterFragment)captured).requireContext().getPackageManager();
                final SharedPreferences preferences = ((AppFilterFragment)captured).getPrefs();
                // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions used
                // below.
                final List installedPackages = packageManager.getInstalledPackages(4096);
                // Package names the user has ticked before; when the key is absent, the empty set
                // makes every app unchecked.
                final Set<String> stringSet = preferences.getStringSet("checkedapps", EmptyCollections.emptySet);
                final ArrayList<AppEntry> toDisplay = new ArrayList<AppEntry>();
                final ArrayList<AppEntry> remaining = new ArrayList<AppEntry>();
                // Sorting by the package-manager comparator fixes the order of both result lists.
                if (installedPackages.size() > 1) {
                    Collections.sort(installedPackages, (new PackageComparator(packageManager)));
                }

                for(Object packageInfo: installedPackages) {
                    // The system package and this app's own hard-coded package are never offered
                    // in the list.
                    if (RegexMatcher.areEqual(((PackageInfo) packageInfo).packageName, "android")) {
                        continue;
                    }
                    if (RegexMatcher.areEqual(((PackageInfo) packageInfo).packageName, "com.cyvetor.tlstunnel")) {
                        continue;
                    }
                    final String[] requestedPermissions = ((PackageInfo) packageInfo).requestedPermissions;
                    // Packages with no requested permissions are skipped, since they cannot have
                    // asked for network access.
                    if (requestedPermissions != null) {
                        for (String requestedPermission : requestedPermissions) {
                            // Only apps that request INTERNET are listed.
                            if (RegexMatcher.areEqual(requestedPermission, "android.permission.INTERNET")) {
                                final boolean checked;
                                final AppEntry entry = new AppEntry(Objects.requireNonNull(((PackageInfo) packageInfo).applicationInfo),
                                        checked = stringSet.contains(((PackageInfo) packageInfo).packageName));

                                // Ticked apps go into the first list and all others into the
                                // second. For example, if only one of two network apps is saved in
                                // "checkedapps", each list gets one entry.
                                if (checked) {
                                    toDisplay.add(entry);
                                } else {
                                    remaining.add(entry);
                                }
                                // Stops at the first INTERNET match, so each package is added once
                                // even if the permission is listed twice.
                                break;
                            }
                        }
                    }
                }

                // Both lists keep the sorted order from above.
                return new AppListResult(toDisplay, remaining);
            }

            case 2: {
                ResultKt.throwOnFailure(_result);
                // Only logs; the tracked work's constraints are not changed here.
                Logger.get().debug(ConstraintTracking.TAG, "Constraints changed for " + (TrackedWork) captured);
                return Unit.INSTANCE;
            }
            case 3: {
                ServerPing ping = (ServerPing) captured;
                ResultKt.throwOnFailure(_result);
                // The start time is taken before the socket is opened, so rtime covers socket
                // creation and connect.
                long startTime = System.currentTimeMillis();
                try {
                    Socket s = new Socket();
                    try {
                        // Connects to port 443 with a 2500 ms timeout; a slower or failed connect
                        // throws and skips the broadcast.
                        s.connect(new InetSocketAddress((String) ping.host, 443), 2500);
                    } finally {
                        // The socket is closed whether the connect succeeded or not; only the
                        // timing of a successful connect matters.
                        s.close();
                    }
                    // For example, start 1000 ms and end 1120 ms give an rtime of 120.
                    long rt = System.currentTimeMillis() - startTime;
                    Intent intent = new Intent("SERVERRPL");
                    // Sends the reply text, connection id, type 3 and the round trip, and limits
                    // delivery to this app's own package.
                    intent.putExtra("RPL", (String) ping.reply).putExtra("cId", ping.connectionId).putExtra("cTp", 3).putExtra("rtime", rt);
                    Context context = (ServerAction) ping.service;
                    context.sendBroadcast(intent.setPackage(context.getApplicationContext().getPackageName()));
                } catch (Exception e) {
                    // unreachable server: no reply is broadcast
                }

                return Unit.INSTANCE;
            }

            case 4: {
                ResultKt.throwOnFailure(_result);
                try {
                    // Resolves on whatever thread runs this body, and may block on DNS.
                    return InetAddress.getByName((String) this.captured);
                } catch (UnknownHostException e) {
                    // Passes the checked UnknownHostException on unchanged; the throw keyword only
                    // satisfies the compiler, because rethrow never returns.
                    throw ContinuationBranch.<RuntimeException>rethrow(e);
                }
            }

            case 5: {
                ResultKt.throwOnFailure(_result);
                ((b30) this.captured).c();
                return Unit.INSTANCE;
            }

            case 6: {
                ResultKt.throwOnFailure(_result);
                b43 b43 = (b43) this.captured;
                w81 w81 = b43.i;
                if (w81 != null) {
                    // The threshold comes from the "gads:inspector:shake_count" flag with a
                    // default of 3.
                    int shakeCount = b43.h;
                    jr0 jr0 = w81.i;
                    int shakeCountThreshold = ((Number) jr0.a("gads:inspector:shake_count", Log2.flagDefault(jr0, "gads:inspector:shake_count", 3), ao.a$20)).intValue();
                    // Equality, not greater-or-equal, so the task is launched only when the count
                    // is exactly at the threshold: with the default, on the third shake only.
                    if (shakeCount == shakeCountThreshold) {
                        CoroutineScope scope = w81.d;
                        // Variant 1 of d81 is the shake task; the flick branch uses variant 0.
                        d81 task = new d81(w81, null, (byte) 1);
                        RegexMatcher.launch(scope, EmptyContext.INSTANCE, null, new SuspendWrapper(task, null), 2);
                    }
                }

                return Unit.INSTANCE;
            }

            case 7: {
                ResultKt.throwOnFailure(_result);
                // Returns the captured object as the result.
                return (ba1) this.captured;
            }

            case 8: {
                ResultKt.throwOnFailure(_result);
                ArrayList renderingJobs = ((fb2) this.captured).g;
                // The rendering job list must have been set before this runs; otherwise the
                // uninitialized-property error is thrown.
                if (renderingJobs == null) {
                    RegexMatcher.throwUninitialized("renderingJobs");
                    throw null;
                }
                int size = renderingJobs.size();
                // Cancels every in-flight rendering job with the same CancellationException once
                // the chosen config has rendered.
                for (int index = 0; index < size; index++) {
                    ((JobElement) renderingJobs.get(index)).cancel(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                }

                return Unit.INSTANCE;
            }

            case 9: {
                ResultKt.throwOnFailure(_result);
                sy0 sy0 = (sy0) this.captured;
                // Java monitors are reentrant, so the inner lock on the same object succeeds while
                // the outer one is held.
                synchronized (sy0.f) {
                    boolean currentFlag;
                    synchronized (sy0.f) {
                        currentFlag = sy0.m;
                    }

                    // The old state is saved before it is set to 4, so the launched ny0 gets both
                    // the previous state and 4, along with the current flag.
                    int previousState = sy0.i;
                    sy0.i = 4;
                    RegexMatcher.launch(sy0.a, null, null, new ny0(sy0, previousState, 4, currentFlag, currentFlag, null), 3);
                    return Unit.INSTANCE;
                }
            }

            case 10: {
                ResultKt.throwOnFailure(_result);
                gu0 sdkInstance = gu0.a;
                Application app = (Application) this.captured;
                // Settings live in the "GoogleMobileAds" preferences file in private mode.
                SharedPreferences prefs = app.getSharedPreferences("GoogleMobileAds", 0);
                // The remaining count defaults to 0 when it is unset, which skips the setup below.
                int hitsRemaining = prefs.getInt("early_webview_init_count", 0);
                String profileString = prefs.getString("early_webview_init_profiles", "");
                if (profileString == null) {
                    profileString = "";
                }

                // "Default" is always included. A blank string gives only {Default}, and "A,B"
                // gives {Default, A, B}.
                Set profilesToHit = StringUtils.isBlank(profileString) ? SetUtils.setOf("Default") : SetOps.plus(SetUtils.setOf("Default"), (Set) CollectionUtils.toSet(StringUtils.split(profileString, new String[]{","}, 6)));
                // Each run uses up one unit of the count. For example, 3 runs the setup and stores
                // 2, and at 0 nothing runs and nothing is written.
                if (hitsRemaining > 0) {
                    AtomicBoolean atomicBoolean = lp3.a;
                    BaseDispatcher mainDispatchers = DispatcherRegistry.primary;
                    ExecutorBackedDispatcher background = DispatcherPool.background;
                    ExecutorBackedDispatcher dispatcher;
                    if (background != null) {
                        dispatcher = background;
                    } else {
                        dispatcher = null;
                    }
                    Executor executor;
                    // Uses the background dispatcher's own executor when one exists; otherwise it
                    // wraps the dispatcher in a DispatcherExecutor.
                    if (dispatcher == null || (executor = dispatcher.getExecutor()) == null) {
                        executor = new DispatcherExecutor(background);
                    }

                    // The setup is started for every profile in the set.
                    lp3.a(app, executor, true, profilesToHit, null);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The decrement is written with apply, so it is saved asynchronously after
                    // this body returns.
                    editor.putInt("early_webview_init_count", hitsRemaining - 1);
                    editor.apply();
                }

                return Unit.INSTANCE;
            }

            case 11: {
                ResultKt.throwOnFailure(_result);

                return (a70) this.captured;
            }

            case 12: {
                ResultKt.throwOnFailure(_result);
                i80 i80 = (i80) this.captured;
                Context context = i80.a;
                // Runs only while i80.e is still null, and only when the current process name is
                // known and differs from the package name, so the main process is left alone.
                if (i80.e == null) {
                    String processName = ProcessUtils.currentProcessName(context);
                    if (processName != null && !processName.equals(context.getPackageName())) {
                        ProcessUtils.applyProcess(context, processName, i80);
                    }
                }

                return Unit.INSTANCE;
            }

            case 13: {
                ResultKt.throwOnFailure(_result);
                of1 of1 = (of1) this.captured;
                // Reads the stored request configuration and checks it against this device.
                RequestConfig config = of1.p.a();
                Context context = of1.a;
                if (config.isTestDevice(context)) {
                    xv.a("This RequestConfiguration is configured as a test device.", (Throwable) null, 6);
                } else {
                    TestDeviceHelper helper = rw0.f;
                    // Otherwise logs a hint containing this device's hashed id, ready to paste
                    // into setTestDeviceIds.
                    xv.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(" + '"' + TestDeviceHelper.deviceIdHash(context) + "\"" + ")) to get test ads on this device.", (Throwable) null, 6);
                }

                return Unit.INSTANCE;
            }

            case 14: {
                ResultKt.throwOnFailure(_result);
                k80 k80 = (k80) this.captured;
                i80 i80 = k80.c;
                // Sets the flag before the same process check used for branch 12.
                i80.f.getAndSet(true);
                Context context = i80.a;
                if (i80.e == null) {
                    String processName = ProcessUtils.currentProcessName(context);
                    if (processName != null && !processName.equals(context.getPackageName())) {
                        ProcessUtils.applyProcess(context, processName, i80);
                    }
                }

                return Unit.INSTANCE;
            }

            case 15: {
                // Closes the captured activity.
                ResultKt.throwOnFailure(_result);
                ((HostActivity) this.captured).finish();
                return Unit.INSTANCE;
            }

            case 16: {
                ResultKt.throwOnFailure(_result);
                nr0 nr0 = (nr0) this.captured;
                w81 w81 = nr0.m;
                if (w81 != null) {
                    int flickCount = nr0.j;
                    jr0 jr0 = w81.i;
                    // Same pattern as the shake branch, with the "gads:inspector:flick_count" flag
                    // defaulting to 2 and d81 variant 0.
                    int flickCountThreshold = ((Number) jr0.a("gads:inspector:flick_count", Log2.flagDefault(jr0, "gads:inspector:flick_count", 2), ao.a$20)).intValue();
                    if (flickCount == flickCountThreshold) {
                        CoroutineScope scope = w81.d;
                        d81 task = new d81(w81, null, (byte) 0);
                        RegexMatcher.launch(scope, EmptyContext.INSTANCE, null, new SuspendWrapper(task, null), 2);
                    }
                }

                return Unit.INSTANCE;
            }

            case 17: {
                ResultKt.throwOnFailure(_result);
                Context context = ((x52) this.captured).c;
                // The shared done flag makes the registration block below run only on the first
                // call; later calls return Unit with no effect.
                InitFlag lifecycleCallback = FlowExceptionHandler.initFlag;
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    if (!lifecycleCallback.done) {
                        lifecycleCallback.done = true;
                        ObserverRegistry registry = ObserverRegistry.getInstance();
                        CallbackBranch callback = new CallbackBranch((byte) 20);
                        Handler handler = new Handler();
                        registry.observer = new si0(handler, appContext, callback, registry);
                        i6 onActivityStartedCallback = i6.d;
                        // Lifecycle callbacks can be registered only on an Application, so both
                        // registrations below check this.
                        boolean isApplicationContextAnApplication = appContext instanceof Application;
                        if (isApplicationContextAnApplication) {
                            ((Application) appContext).registerActivityLifecycleCallbacks(onActivityStartedCallback);
                        }

                        // Prefers the application context of appContext and falls back to
                        // appContext when that is null.
                        if ((xv.a_4 = appContext.getApplicationContext()) == null) {
                            xv.a_4 = appContext;
                        }

                        xv.b = 0;
                        ExecutorService executorService = c72.a;
                        // Density and the window manager are stored before TaskBranch 5 is
                        // submitted, so the task can read them.
                        c72.f = appContext.getResources().getDisplayMetrics().density;
                        c72.b = (WindowManager) appContext.getSystemService("window");
                        c72.c = null;
                        c72.a.submit(new TaskBranch((byte) 5));

                        DisplayManager dm = (DisplayManager) appContext.getSystemService("display");
                        // Any earlier display listener is unregistered before a new one is added,
                        // so at most one listener stays registered.
                        if (null != dm) {
                            DisplayWatcher listener = c72.d;
                            if (null != listener) {
                                dm.unregisterDisplayListener(listener);
                                c72.d = null;
                            }

                            c72.d = new DisplayWatcher();
                            dm.registerDisplayListener(c72.d, null);
                        }

                        IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        // Registers a receiver for HDMI audio plug events.
                        appContext.registerReceiver(new EventReceiver((byte) 3), intentFilter);
                        ib1.b.a = appContext.getApplicationContext();

                        p tracker = p.f;
                        // Tracker setup runs once, guarded by its own c flag. It links the state
                        // tracker to its owner, computes the starting state and copies it into
                        // tracker.e before setting c.
                        if (!tracker.c) {
                            ActivityStateTracker observer = tracker.d;
                            if (isApplicationContextAnApplication) {
                                ((Application) appContext).registerActivityLifecycleCallbacks(observer);
                            }
                            ActivityStateTracker stateTracker = tracker.d;
                            stateTracker.owner = tracker;
                            stateTracker.active = true;
                            stateTracker.state = stateTracker.computeState();
                            tracker.e = tracker.d.state;
                            tracker.c = true;
                        }

                        w13 audioManager = w13.d;
                        // Holds the context weakly so this reference does not keep it in memory.
                        audioManager.a = new WeakReference<>(appContext);
                        IntentFilter autoFocusIntentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                        autoFocusIntentFilter.addAction("android.intent.action.SCREEN_ON");
                        // One receiver handles both screen off and screen on.
                        appContext.registerReceiver(new EventReceiver((byte) 1), autoFocusIntentFilter);
                        // The qj3 task runs on a new single-thread executor, off the caller's
                        // thread.
                        Executors.newSingleThreadExecutor().execute(new qj3(appContext, (byte) 3));
                    }

                    return Unit.INSTANCE;
                }

                // Fails when the captured context has no application context.
                Check.fail("Application Context cannot be null");
                return null;
            }

            case 18: {
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                ResultKt.throwOnFailure(_result);
                of3 of3 = ((tf3) this.captured).c;
                y1 trigger = of3.b.p0;
                // The trigger picks the tracking task. THIRD_PARTY_SDK_CALLBACK launches the
                // first-impression-or-visibility task, and any value other than the two tested
                // launches nothing.
                if (trigger == y1.THIRD_PARTY_SDK_CALLBACK) {
                    CoroutineScope shareScope = of3.a;
                    af3 trackFirstImpressionOrVisibilityTask = new af3(of3, null, (byte) 3);
                    RegexMatcher.launch(shareScope, emptyContext, null, new SuspendWrapper(trackFirstImpressionOrVisibilityTask, null), 2);
                } else if (trigger == y1.ON_AD_SHOW) {
                    CoroutineScope shareScope = of3.a;
                    oj trackUntilVisibilityTask = new oj(of3, null, (byte) 2);
                    // Only the ON_AD_SHOW job is kept in of3.g, so it can be reached later.
                    of3.g = RegexMatcher.launch(shareScope, emptyContext, null, new SuspendWrapper(trackUntilVisibilityTask, null), 2);
                }

                return Unit.INSTANCE;
            }

            case 19: {
                ResultKt.throwOnFailure(_result);
                return (qi) this.captured;
            }

            case 20:{
                ResultKt.throwOnFailure(_result);
                StateController controller = (StateController) this.captured;
                // Moves the controller to state 3.
                controller.updateState(3);
                return Unit.INSTANCE;
            }
            case 21:{
                ResultKt.throwOnFailure(_result);
                fz fz = (fz) this.captured;
                // CookieManager.getInstance is called only for UIDs outside the listed set;
                // otherwise fz.C is set to null.
                int uid = android.os.Process.myUid();
                CookieManager cookieManager = null;
                // no CookieManager for root and the system UIDs
                if(uid != 0 && uid != 1000 && uid != 1001 && uid != 1002 && uid != 1027) {
                    cookieManager = CookieManager.getInstance();
                }

                fz.C = cookieManager;
                return Unit.INSTANCE;
            }
            case 22:{
                ResultKt.throwOnFailure(_result);
                // Delegates to the static zg2.a with the captured instance.
                zg2.a((zg2) this.captured);
                return Unit.INSTANCE;
            }
            case 23:{
                ResultKt.throwOnFailure(_result);
                yz0 yz0 = (yz0) this.captured;
                // The view reference may be null; when present it is hidden with visibility 8,
                // which is View.GONE.
                tx0 interstitialView = (tx0)yz0.b.d.get();
                if(interstitialView != null) {
                    interstitialView.setVisibility(8);
                }

                // Clears flag h whether or not a view was found.
                yz0.c.h.getAndSet(false);
                return Unit.INSTANCE;
            }
            case 24: {
                ResultKt.throwOnFailure(_result);
                c92 c92 = (c92) this.captured;
                sq3 layout = c92.R;
                // With no stored layout, this returns null instead of Unit.
                if (layout != null) {
                    // Clears the n flag on the tx0 value before placing the view.
                    ViewGroup container = layout.c;
                    ((tx0) c92.H.getValue()).n.set(false);
                    // Adds the view only when it is not already a child (indexOfChild gives -1),
                    // so running this twice does not add it twice; layout.b and layout.a are
                    // passed as the extra addView arguments.
                    if (container.indexOfChild(c92.g()) == -1) {
                        container.addView(c92.g(), layout.b, layout.a);
                    }

                    return Unit.INSTANCE;
                }

                return null;
            }
        }

        // Final branch: rethrows any failure, then calls pn.a.
        ResultKt.throwOnFailure(_result);
        ((pn) this.captured).a();
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler requires no throws
        // clause. The cast is erased at run time, so the original checked exception leaves
        // unchanged.
        throw (T) thrown;
    }
}
