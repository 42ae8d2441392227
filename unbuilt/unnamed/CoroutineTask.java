/*
 * Runs one of twenty-two coroutine bodies for the ads layer, chosen by kind 2 to 23, each acting
 * on a single subject of the matching type. create and invoke build a new instance that carries
 * the subject and kind and is bound to the caller's continuation, and invokeSuspend runs the body,
 * which in every case first rethrows a failed result. The bodies cover logging and flag updates,
 * one-time process setup, cookie and WebView preparation, inspector gesture checks, banner
 * reattachment and cancelling render jobs. Several share static state such as the activation flag,
 * the screen metrics and the early WebView init counter kept in preferences.
 */
package unnamed;

import ads_mobile_sdk.ActivityTracker;
import ads_mobile_sdk.AdCleanup;
import ads_mobile_sdk.AdLifecycle;
import ads_mobile_sdk.AdLog;
import ads_mobile_sdk.AdResult;
import ads_mobile_sdk.AdSession;
import ads_mobile_sdk.AdSettings;
import ads_mobile_sdk.AdView;
import ads_mobile_sdk.BannerContainer;
import ads_mobile_sdk.CallbackType;
import ads_mobile_sdk.ComponentHolder;
import ads_mobile_sdk.ConfigFlags;
import ads_mobile_sdk.ConfigProperty;
import ads_mobile_sdk.ConfigRef;
import ads_mobile_sdk.ContainerParams;
import ads_mobile_sdk.ContextHolder;
import ads_mobile_sdk.ContextRegistry;
import ads_mobile_sdk.ContextTaskRunner;
import ads_mobile_sdk.CookieSetup;
import ads_mobile_sdk.CookieSyncer;
import ads_mobile_sdk.EarlyInit;
import ads_mobile_sdk.FlagConstants;
import ads_mobile_sdk.FlickDetector;
import ads_mobile_sdk.ImpressionCallback;
import ads_mobile_sdk.ImpressionTracker;
import ads_mobile_sdk.InspectorAction;
import ads_mobile_sdk.InspectorSession;
import ads_mobile_sdk.LazyHolder;
import ads_mobile_sdk.LifecycleMonitor;
import ads_mobile_sdk.NamedThreadFactory;
import ads_mobile_sdk.OverlayHider;
import ads_mobile_sdk.PrecacheTask;
import ads_mobile_sdk.RenderSession;
import ads_mobile_sdk.RequestConfigurator;
import ads_mobile_sdk.RequestHolder;
import ads_mobile_sdk.ResponseHolder;
import ads_mobile_sdk.ScreenInfo;
import ads_mobile_sdk.SdkInitializer;
import ads_mobile_sdk.SessionUpdate;
import ads_mobile_sdk.ShakeDetector;
import ads_mobile_sdk.StartupTask;
import ads_mobile_sdk.TestDeviceProvider;
import ads_mobile_sdk.ValueFactory;
import ads_mobile_sdk.ViewabilityTracker;
import ads_mobile_sdk.WebViewConfig;
import ads_mobile_sdk.WebViewInit;
import ads_mobile_sdk.WebViewLoader;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Suspend lambda shared by several coroutine bodies; {@code kind} selects which one runs.
 */
public final class CoroutineTask extends SuspendLambdaBase implements Function2 {
    /**
     * Selects the body, from 2 to 23. create treats any value outside 2 to 22 as 23.
     */
    public final int kind;
    /**
     * The object the chosen body works on. create, invoke and invokeSuspend cast it to the type
     * tied to kind, so a subject of the wrong type ends in a ClassCastException.
     */
    public final Object subject;

    public CoroutineTask(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.subject = obj;
    }

    /**
     * Returns a new instance with the same subject and kind, bound to completion. The value
     * argument is not read.
     */
    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.kind) {
            case 2:
                return new CoroutineTask((ConstraintTarget) this.subject, completion, 2);
            case 3:
                return new CoroutineTask((AdSession) this.subject, completion, 3);
            case 4:
                return new CoroutineTask((BannerLoader) this.subject, completion, 4);
            case 5:
                return new CoroutineTask((AdLifecycle) this.subject, completion, 5);
            case 6:
                return new CoroutineTask((ViewabilityTracker) this.subject, completion, 6);
            case 7:
                return new CoroutineTask((OverlayHider) this.subject, completion, 7);
            case 8:
                return new CoroutineTask((RequestHolder) this.subject, completion, 8);
            case 9:
                return new CoroutineTask((ShakeDetector) this.subject, completion, 9);
            case 10:
                return new CoroutineTask((SdkInitializer) this.subject, completion, 10);
            case 11:
                return new CoroutineTask((RequestConfigurator) this.subject, completion, 11);
            case 12:
                return new CoroutineTask((CookieSyncer) this.subject, completion, 12);
            case 13:
                return new CoroutineTask((CookieSetup) this.subject, completion, 13);
            case 14:
                return new CoroutineTask((WebViewLoader) this.subject, completion, 14);
            case 15:
                return new CoroutineTask((Application) this.subject, completion, 15);
            case 16:
                return new CoroutineTask((OverlayActivity) this.subject, completion, 16);
            case 17:
                return new CoroutineTask((BannerContainer) this.subject, completion, 17);
            case 18:
                return new CoroutineTask((AdCleanup) this.subject, completion, 18);
            case 19:
                return new CoroutineTask((FlickDetector) this.subject, completion, 19);
            case 20:
                return new CoroutineTask((RenderSession) this.subject, completion, 20);
            case 21:
                return new CoroutineTask((ResponseHolder) this.subject, completion, 21);
            case 22:
                return new CoroutineTask((AdSettings) this.subject, completion, 22);
            default:
                // Kind 23 and any unlisted kind land here, and the copy is always tagged 23 with
                // its subject cast to AdResult.
                return new CoroutineTask((AdResult) this.subject, completion, 23);
        }
    }

    /**
     * Most kinds build a new instance and run its body once, then return Unit whatever the body
     * returned; kind 2 goes through create to do this. Kind 17 returns the body's result instead,
     * so a null from a missing container reaches the caller. Kinds 8, 21 and 23 run no body and
     * return the stored subject. The receiver is cast but otherwise unused.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object subject = this.subject;
        switch (kind) {
            case 2: {
                CoroutineScope scope = (CoroutineScope) receiver;
                ((CoroutineTask) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((AdSession) subject, continuation, 3);
                task.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((BannerLoader) subject, continuation, 4);
                task.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((AdLifecycle) subject, continuation, 5);
                task.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((ViewabilityTracker) subject, continuation, 6);
                task.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((OverlayHider) subject, continuation, 7);
                task.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                RequestHolder requestHolder = (RequestHolder) receiver;
                Continuation continuation = (Continuation) completion;
                RequestHolder holder = (RequestHolder) subject;
                new CoroutineTask(holder, continuation, 8);
                StdlibUtils.throwOnFailure(unit);
                // The stored holder is returned, not the receiver that was passed in.
                return holder;
            }
            case 9: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((ShakeDetector) subject, continuation, 9);
                task.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((SdkInitializer) subject, continuation, 10);
                task.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((RequestConfigurator) subject, continuation, 11);
                task.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((CookieSyncer) subject, continuation, 12);
                task.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((CookieSetup) subject, continuation, 13);
                task.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((WebViewLoader) subject, continuation, 14);
                task.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((Application) subject, continuation, 15);
                task.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((OverlayActivity) subject, continuation, 16);
                task.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                return new CoroutineTask((BannerContainer) subject, continuation, 17).invokeSuspend(unit);
            }
            case 18: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((AdCleanup) subject, continuation, 18);
                task.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((FlickDetector) subject, continuation, 19);
                task.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((RenderSession) subject, continuation, 20);
                task.invokeSuspend(unit);
                return unit;
            }
            case 21: {
                ResponseHolder responseHolder = (ResponseHolder) receiver;
                Continuation continuation = (Continuation) completion;
                ResponseHolder holder = (ResponseHolder) subject;
                new CoroutineTask(holder, continuation, 21);
                StdlibUtils.throwOnFailure(unit);
                return holder;
            }
            case 22: {
                CoroutineScope2 scope = (CoroutineScope2) receiver;
                Continuation continuation = (Continuation) completion;
                CoroutineTask task = new CoroutineTask((AdSettings) subject, continuation, 22);
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                AdResult adResult = (AdResult) receiver;
                Continuation continuation = (Continuation) completion;
                AdResult storedResult = (AdResult) subject;
                new CoroutineTask(storedResult, continuation, 23);
                StdlibUtils.throwOnFailure(unit);
                return storedResult;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 2:
                StdlibUtils.throwOnFailure(result);
                // Only logs; the ConstraintTarget becomes text through its toString in the
                // concatenation.
                CosUtil.get().debug(TagHolder.TAG, "Constraints changed for " + ((ConstraintTarget) this.subject));
                return Unit.INSTANCE;
            case 3: {
                StdlibUtils.throwOnFailure(result);
                AdSession adSession = (AdSession) this.subject;
                Unit unit;
                // Java monitors are reentrant, so the inner synchronized on the same sessionLock
                // doesn't block the thread that already holds it.
                synchronized (adSession.sessionLock) {
                    boolean active;
                    synchronized (adSession.sessionLock) {
                        active = adSession.activeRequest;
                    }
                    // The old state is captured before state becomes 4, so the launched
                    // SessionUpdate gets both the old and new values; the same active flag is
                    // passed for two arguments.
                    int previousState = adSession.state;
                    adSession.state = 4;
                    // The update is launched while sessionLock is still held and runs in the
                    // session's threadEnforcement scope.
                    BuildersKt.launch(adSession.threadEnforcement, null, null, new SessionUpdate(adSession, previousState, 4, active, active, null), 3);
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
            case 4:
                StdlibUtils.throwOnFailure(result);
                ((BannerLoader) this.subject).start(3);
                return Unit.INSTANCE;
            case 5: {
                StdlibUtils.throwOnFailure(result);
                AdSettings adSettings = ((AdLifecycle) this.subject).settings;
                // Marks ad id setup as done; the previous value is discarded.
                adSettings.adIdInitialized.getAndSet(true);
                Context context = adSettings.applicationContext;
                // Per-process setup runs only when appInstaller is unset and the process name is
                // known and differs from the package name. For example, in process "pkg:remote" of
                // package "pkg" configureForProcess is called, while in "pkg" itself it is not.
                if (adSettings.appInstaller == null) {
                    String processName = ProcessHelper.getProcessName(context);
                    if (processName != null && !processName.equals(context.getPackageName())) {
                        ProcessHelper.configureForProcess(context, processName, adSettings);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                StdlibUtils.throwOnFailure(result);
                ImpressionTracker impressionTracker = ((ViewabilityTracker) this.subject).tracker;
                CallbackType callbackType = impressionTracker.config.callbackType;
                // Only two callback types schedule work. THIRD_PARTY_SDK_CALLBACK launches a job
                // without keeping it, while ON_AD_SHOW stores its Job in impressionJob. Any other
                // type does nothing.
                if (callbackType == CallbackType.THIRD_PARTY_SDK_CALLBACK) {
                    CoroutineScope2 coroutineScope = impressionTracker.scope;
                    ImpressionCallback impressionCallback = new ImpressionCallback(impressionTracker, null, 6);
                    // getClass() throws a NullPointerException on a null scope before anything is
                    // launched.
                    coroutineScope.getClass();
                    BuildersKt.launch(coroutineScope, UiDispatcher.instance, null, new ScopedSuspendLambda(impressionCallback, null), 2);
                } else if (callbackType == CallbackType.ON_AD_SHOW) {
                    CoroutineScope2 coroutineScope = impressionTracker.scope;
                    ImpressionCallback impressionCallback = new ImpressionCallback(impressionTracker, null, 7);
                    coroutineScope.getClass();
                    impressionTracker.impressionJob = BuildersKt.launch(coroutineScope, UiDispatcher.instance, null, new ScopedSuspendLambda(impressionCallback, null), 2);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                StdlibUtils.throwOnFailure(result);
                OverlayHider overlayHider = (OverlayHider) this.subject;
                // The view is held through a weak reference and may already be collected; the
                // visible flag is cleared either way.
                AdView adView = (AdView) overlayHider.client.view.get();
                if (adView != null) {
                    // 8 is View.GONE, which hides the view and removes it from layout.
                    adView.setVisibility(8);
                }
                overlayHider.state.visible.getAndSet(false);
                return Unit.INSTANCE;
            }
            case 8:
                StdlibUtils.throwOnFailure(result);
                // Kind 8 hands back its stored holder unchanged.
                return (RequestHolder) this.subject;
            case 9: {
                StdlibUtils.throwOnFailure(result);
                ShakeDetector shakeDetector = (ShakeDetector) this.subject;
                InspectorSession inspectorSession = shakeDetector.session;
                // Without an inspector session the gesture is ignored.
                if (inspectorSession != null) {
                    int count = shakeDetector.count;
                    ConfigFlags configFlags = inspectorSession.flags;
                    configFlags.getClass();
                    // The inspector opens only when the shake count equals the flag value, which
                    // defaults to 3. With the flag unset, the third shake launches it and the
                    // fourth does not, because the test is equality, not at-least.
                    if (count == ((Number) configFlags.getValue("gads:inspector:shake_count", Integer.valueOf(3), FlagConstants.INT_PARSER)).intValue()) {
                        CoroutineScope2 coroutineScope = inspectorSession.scope;
                        InspectorAction inspectorAction = new InspectorAction(inspectorSession, null, 1);
                        UiDispatcher dispatcher = UiDispatcher.instance;
                        coroutineScope.getClass();
                        BuildersKt.launch(coroutineScope, dispatcher, null, new ScopedSuspendLambda(inspectorAction, null), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                StdlibUtils.throwOnFailure(result);
                Context context = ((SdkInitializer) this.subject).context;
                ActivationState activationState = Grpc.activationState;
                Context applicationContext = context.getApplicationContext();
                Object initResult = null;
                // A null application context skips all setup, logs a warning and returns null
                // rather than Unit.
                if (applicationContext != null) {
                    // One-time setup of trackers and receivers for this process.
                    if (!activationState.activated) {
                        // activated is set before any registration, so a later run skips the block
                        // even if a step below throws.
                        activationState.activated = true;
                        InitRegistry registry = InitRegistry.getInstance();
                        TaskCallback callback = new TaskCallback(11);
                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // body must run on a thread that has one.
                        Handler handler = new Handler();
                        registry.contextTask = new ContextTaskRunner(handler, applicationContext, callback, registry);
                        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                        boolean isApplication = applicationContext instanceof Application;
                        // Activity lifecycle callbacks can only be registered on an Application;
                        // any other context skips both registrations.
                        if (isApplication) {
                            ((Application) applicationContext).registerActivityLifecycleCallbacks(activityTracker);
                        }
                        AdLog.uiModeManager = (UiModeManager) applicationContext.getSystemService("uimode");
                        WindowManager previousWindowManager = ScreenInfo.windowManager;
                        ScreenInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                        ScreenInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
                        IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                        applicationContext.registerReceiver(new ActionReceiver(2), hdmiFilter);
                        ContextHolder.INSTANCE.context = applicationContext.getApplicationContext();
                        LifecycleMonitor monitor = LifecycleMonitor.INSTANCE;
                        boolean started = monitor.started;
                        ToggleObserver observer = monitor.observer;
                        // The monitor keeps its own started flag, so an observer that is already
                        // started is not registered again.
                        if (!started) {
                            if (isApplication) {
                                ((Application) applicationContext).registerActivityLifecycleCallbacks(observer);
                            }
                            observer.listener = monitor;
                            observer.active = true;
                            // The observer's current state is read once and stored on both the
                            // observer and the monitor.
                            monitor.state = observer.state = observer.readState();
                            monitor.started = true;
                        }
                        // Held weakly, so this registry does not keep the context alive by itself.
                        ContextRegistry.INSTANCE.contextRef = new WeakReference<>(applicationContext);
                        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                        screenFilter.addAction("android.intent.action.SCREEN_ON");
                        applicationContext.registerReceiver(new ActionReceiver(1), screenFilter);
                        // The startup task gets its own thread. Calling shutdown right after
                        // execute still lets the queued task finish, then lets the thread end.
                        ExecutorService startupExecutor = Executors.newSingleThreadExecutor();
                        startupExecutor.execute(new StartupTask(1, applicationContext));
                        startupExecutor.shutdown();
                    }
                    initResult = Unit.INSTANCE;
                } else {
                    Checks.warn("Application Context cannot be null");
                }
                return initResult;
            }
            case 11: {
                StdlibUtils.throwOnFailure(result);
                RequestConfigurator requestConfigurator = (RequestConfigurator) this.subject;
                RequestConfiguration configuration = requestConfigurator.configProvider.get();
                Context context = requestConfigurator.context;
                // Either branch logs once. On a non-test device the message embeds the id that
                // getTestDeviceId returns for this device.
                if (configuration.isTestDevice(context)) {
                    AdLog.log("This RequestConfiguration is configured as a test device.", null, 6);
                } else {
                    TestDeviceHelper testDeviceHelper = TestDeviceProvider.INSTANCE;
                    AdLog.log("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\""
                            + TestDeviceHelper.getTestDeviceId(context) + "\")) to get test ads on this device.", null, 6);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                StdlibUtils.throwOnFailure(result);
                CookieSyncer cookieSyncer = (CookieSyncer) this.subject;
                CookieManager cookieManager = null;
                // System-level uids are not given a CookieManager.
                int myUid = android.os.Process.myUid();
                if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                    cookieManager = CookieManager.getInstance();
                }
                // For the excluded uids the field is overwritten with null, not left at a previous
                // value.
                cookieSyncer.cookieManager = cookieManager;
                return Unit.INSTANCE;
            }
            case 13:
                StdlibUtils.throwOnFailure(result);
                CookieSetup.configure((CookieSetup) this.subject);
                return Unit.INSTANCE;
            case 14:
                StdlibUtils.throwOnFailure(result);
                ((WebViewLoader) this.subject).load();
                return Unit.INSTANCE;
            case 15: {
                StdlibUtils.throwOnFailure(result);
                EarlyInit earlyInit = EarlyInit.INSTANCE;
                Application application = (Application) this.subject;
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = application.getSharedPreferences("GoogleMobileAds", 0);
                int initCount = sharedPreferences.getInt("early_webview_init_count", 0);
                String string = sharedPreferences.getString("early_webview_init_profiles", "");
                // The null check keeps string non-null for the blank test below.
                if (string == null) {
                    string = "";
                }
                // Profiles always include "Default". A stored "a,b" yields {"Default", "a", "b"},
                // a blank string yields only {"Default"}, and repeated names merge in the set.
                Set profiles = StringUtils.isBlank(string) ? StdlibUtils.setOf("Default") : StdlibUtils.plus(StdlibUtils.setOf("Default"), CollectionsKt.toSet(StringUtils.split(string, new String[]{","}, 6)));
                // The stored count is a budget of early starts. Each run with a count above zero
                // starts WebView init and writes count minus one, so a count of 2 gives two runs
                // and then nothing until the value is raised again.
                if (initCount > 0) {
                    AtomicBoolean initialized = WebViewInit.initialized;
                    DispatcherHandle currentDispatcher = DispatcherSource.current;
                    ExecutorProvider dispatcher = CoroutineDispatchers.executorProvider;
                    Executor executor;
                    // Falls back to wrapping the provider when it is null or returns no executor.
                    if (dispatcher == null || (executor = dispatcher.getExecutor()) == null) {
                        executor = new ExecutorWrapper(dispatcher);
                    }
                    WebViewInit.init(application, executor, true, profiles, null);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("early_webview_init_count", initCount - 1);
                    // apply writes the decremented count in the background and does not wait for
                    // the disk write.
                    edit.apply();
                }
                return Unit.INSTANCE;
            }
            case 16:
                StdlibUtils.throwOnFailure(result);
                ((OverlayActivity) this.subject).finish();
                return Unit.INSTANCE;
            case 17: {
                StdlibUtils.throwOnFailure(result);
                BannerContainer bannerContainer = (BannerContainer) this.subject;
                ContainerParams containerParams = bannerContainer.containerParams;
                Object attachResult = null;
                // Without saved container params nothing is attached and null is returned, which
                // invoke passes on for this kind.
                if (containerParams != null) {
                    ViewGroup parent = containerParams.parent;
                    ((AdView) bannerContainer.adView.getValue()).detached.set(false);
                    // indexOfChild returns -1 only when the view is not already a child, so
                    // repeated runs never add it twice; it goes back at the saved index with the
                    // saved layout params.
                    if (parent.indexOfChild(bannerContainer.getView()) == -1) {
                        parent.addView(bannerContainer.getView(), containerParams.index, containerParams.layoutParams);
                    }
                    attachResult = Unit.INSTANCE;
                }
                return attachResult;
            }
            case 18:
                StdlibUtils.throwOnFailure(result);
                ((AdCleanup) this.subject).cleanup();
                return Unit.INSTANCE;
            case 19: {
                StdlibUtils.throwOnFailure(result);
                FlickDetector flickDetector = (FlickDetector) this.subject;
                InspectorSession inspectorSession = flickDetector.session;
                if (inspectorSession != null) {
                    int count = flickDetector.count;
                    ConfigFlags configFlags = inspectorSession.flags;
                    configFlags.getClass();
                    // Same equality test as the shake body, but against the flick flag, which
                    // defaults to 2, and with InspectorAction kind 0 instead of 1.
                    if (count == ((Number) configFlags.getValue("gads:inspector:flick_count", Integer.valueOf(2), FlagConstants.INT_PARSER)).intValue()) {
                        CoroutineScope2 coroutineScope = inspectorSession.scope;
                        InspectorAction inspectorAction = new InspectorAction(inspectorSession, null, 0);
                        UiDispatcher dispatcher = UiDispatcher.instance;
                        coroutineScope.getClass();
                        BuildersKt.launch(coroutineScope, dispatcher, null, new ScopedSuspendLambda(inspectorAction, null), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                StdlibUtils.throwOnFailure(result);
                RenderSession renderSession = (RenderSession) this.subject;
                ArrayList renderingJobs = renderSession.renderingJobs;
                // If the helper returns, throw null raises a NullPointerException, so a null list
                // never reaches the loop.
                if (renderingJobs == null) {
                    Grpc.throwUninitializedPropertyAccessException("renderingJobs");
                    throw null;
                }
                int size = renderingJobs.size();
                int index = 0;
                // Each job in the list gets a CancellationException with the same message. The
                // list is not cleared, so a later run cancels the same jobs again.
                while (index < size) {
                    Object job = renderingJobs.get(index);
                    index++;
                    ((JobHandle) job).cancelJob(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                }
                return Unit.INSTANCE;
            }
            case 21:
                StdlibUtils.throwOnFailure(result);
                // Kind 21 hands back its stored holder unchanged.
                return (ResponseHolder) this.subject;
            case 22: {
                StdlibUtils.throwOnFailure(result);
                // Same per-process check as kind 5, but adIdInitialized is not touched.
                AdSettings adSettings = (AdSettings) this.subject;
                Context context = adSettings.applicationContext;
                if (adSettings.appInstaller == null) {
                    String processName = ProcessHelper.getProcessName(context);
                    if (processName != null && !processName.equals(context.getPackageName())) {
                        ProcessHelper.configureForProcess(context, processName, adSettings);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                StdlibUtils.throwOnFailure(result);
                // Kind 23 and any unlisted kind return the stored AdResult.
                return (AdResult) this.subject;
        }
    }
}
