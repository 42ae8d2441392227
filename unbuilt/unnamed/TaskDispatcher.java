/*
 * Runnable carrying two untyped arguments that, when run, dispatches on kind to one of
 * twenty-eight numbered cases or a default. Each case casts first and second to the types it
 * expects, so the kind given at construction must match the arguments or run() throws
 * ClassCastException. The work ranges from calling listeners, completing a future and registering
 * providers to sizing a banner, tracing a callback and calling into SDK helpers. Kind 18 has no
 * case of its own and reaches the default, as any value outside the listed cases does.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Trace;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    /**
     * Its type depends on kind: for kind 7 the View, for kind 22 the Runnable, for most others the
     * object the case acts on.
     */
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object operation, Object result) {
        this.kind = kind;
        this.first = operation;
        this.second = result;
    }

    /**
     * Fixes kind at 7 and stores only the view and the rect; the ViewRectHelper argument is not
     * kept.
     */
    public TaskDispatcher(ViewRectHelper owner, View view, Rect rect) {
        this.kind = 7;
        this.first = view;
        this.second = rect;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UpdateTarget target = (UpdateTarget) this.first;
                UpdatePayload downloads = (UpdatePayload) this.second;
                target.apply(downloads);
                break;
            case 1:
                FinishedListener finishedListener = (FinishedListener) this.first;
                RequestInfo loadId = (RequestInfo) this.second;
                // Exceptions from onRequestFinished are caught and dropped; Errors still
                // propagate.
                try {
                    finishedListener.onRequestFinished(loadId);
                    break;
                } catch (Exception e) {
                    break;
                }
            case 2:
                CompletionNotifier notifyDropper = (CompletionNotifier) this.first;
                Runnable r = (Runnable) this.second;
                // notifyDone runs in finally, so the notifier is told even when r throws, and the
                // exception still propagates.
                try {
                    r.run();
                    break;
                } finally {
                    notifyDropper.notifyDone();
                }
            case 3:
                DeferredProvider optional = (DeferredProvider) this.first;
                Provider provider = (Provider) this.second;
                Object obj = optional.delegate;
                // One-time handoff: only while delegate is still EMPTY is the provider installed
                // and the pending handler taken under the lock; a later call reaches Checks.fail
                // instead. The getClass() after the lock throws NullPointerException when no
                // handler was pending.
                if (obj == DeferredProvider.EMPTY) {
                    synchronized (optional) {
                        obj = optional.handler;
                        optional.handler = null;
                        optional.delegate = provider;
                    }
                    ((DeferredHandler) obj).getClass();
                    break;
                } else {
                    Checks.fail("provide() can be called only once.");
                    break;
                }
            case 4:
                LazyUnmodifiableSet lazySet = (LazyUnmodifiableSet) this.first;
                Provider provider2 = (Provider) this.second;
                // Before the set is resolved the provider is queued in pendingSources; afterwards
                // its value is fetched and added at once, with both done under the set's lock.
                synchronized (lazySet) {
                    if (lazySet.resolvedSet == null) {
                        lazySet.pendingSources.add(provider2);
                        break;
                    } else {
                        lazySet.resolvedSet.add(provider2.get());
                        break;
                    }
                }
            case 5:
                List list = (List) this.first;
                TrackerEvent event = (TrackerEvent) this.second;
                // For each listener the event value is tested by its check: blocked sends a
                // ConstraintBlocked carrying the check's reason, otherwise the shared
                // ConstraintPassed.INSTANCE; a null channel throws at getClass().
                for (ConstraintListener listener : (List<ConstraintListener>) list) {
                    Object value = event.value;
                    ConstraintCheck check = listener.check;
                    ConstraintState state = check.isBlockedBy(value)
                            ? new ConstraintBlocked(check.reason())
                            : ConstraintPassed.INSTANCE;
                    StateChannel channel = listener.channel;
                    channel.getClass();
                    channel.send(state);
                }
                break;
            case 6:
                NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.first;
                Runnable r2 = (Runnable) this.second;
                // Priority and StrictMode policy are applied to the current thread before r runs
                // and stay on that thread afterwards.
                android.os.Process.setThreadPriority(namedThreadFactory.threadPriority);
                StrictMode.ThreadPolicy threadBlockDetectionThreadPolicy = namedThreadFactory.threadPolicy;
                if (threadBlockDetectionThreadPolicy != null) {
                    StrictMode.setThreadPolicy(threadBlockDetectionThreadPolicy);
                }
                r2.run();
                break;
            case 7:
                View view = (View) this.first;
                ViewRectHelper.applyRect((Rect) this.second, view);
                break;
            case 8:
                TransitionEffect effect = (TransitionEffect) this.first;
                androidx.fragment.app.u operation = (androidx.fragment.app.u) this.second;
                effect.a();
                if (androidx.fragment.app.p.H(2)) {
                    Objects.toString(operation);
                    break;
                }
                break;
            case 9:
                Callable callable = (Callable) this.first;
                ResultFuture future = (CallableFuture) ((FutureHolder) this.second).future;
                // The callable runs on this thread, and the future gets either its value or the
                // Exception it threw; Errors are not caught.
                try {
                    future.set(callable.call());
                    break;
                } catch (Exception e2) {
                    future.setException(e2);
                    break;
                }
            case 10:
                FilePreferences.a((FilePreferences) this.first, (HashMap) this.second);
                break;
            case 11:
                Home home = (Home) this.first;
                FrameLayout widget = (FrameLayout) this.second;
                // All four must hold or the container is left untouched.
                if (AppState.adsEnabled && !AppState.adsRemoved && AdManager.adsReady && home.isAdded()) {
                    ViewParent parent = widget.getParent();
                    // getClass() is a null check, so a widget without a parent throws
                    // NullPointerException here.
                    parent.getClass();
                    int width = (int) (((View) parent).getWidth() / home.getResources().getDisplayMetrics().density);
                    BannerSize defaultSize = BannerSize.DEFAULT;
                    Context requireContext = home.requireContext();
                    requireContext.getClass();
                    // Example: a 720 px wide parent at density 2 gives 360 dp, which
                    // BannerSizes.forWidth turns into the shared AdManager.adSize.
                    AdManager.adSize = BannerSizes.forWidth(requireContext, width, 0);
                    View adViewBanner = AdManager.adLoader;
                    if (adViewBanner != null) {
                        ViewParent bannerParent = adViewBanner.getParent();
                        ViewGroup owner;
                        if (bannerParent instanceof ViewGroup) {
                            owner = (ViewGroup) bannerParent;
                        } else {
                            owner = null;
                        }
                        // The shared banner is moved only when it is not already in widget; the
                        // old owner's width goes to RetryTask, which is posted to run after this
                        // run() returns.
                        if (!widget.equals(owner)) {
                            int parentWidth = owner != null ? owner.getWidth() : 0;
                            if (owner != null) {
                                owner.removeAllViews();
                            }
                            widget.removeAllViews();
                            widget.addView(adViewBanner);
                            widget.post(new RetryTask(home, widget, parentWidth, adViewBanner, 1));
                        }
                    } else {
                        // Creation path: the shared banner is built on the application context and
                        // kept in AdManager.adLoader for later kind 11 runs.
                        widget.addView(AdManager.adLoader = new AdBannerView(
                                Objects.requireNonNull(home.requireContext().getApplicationContext())));
                        AdManager.pendingAppOpen = true;
                        AdBannerView adLoader2 = AdManager.adLoader;
                        if (adLoader2 != null) {
                            String adUnitId = AdManager.adUnitIdInterstitial;
                            BannerSize adSize = AdManager.adSize;
                            // getClass() calls make a null ad unit id or size throw before the
                            // request is built.
                            adUnitId.getClass();
                            adSize.getClass();
                            List sizes = CommonUtils.listOf(adSize);
                            LinkedHashSet keywords = new LinkedHashSet<>();
                            LinkedHashMap extras = new LinkedHashMap<>();
                            Bundle bundle = new Bundle();
                            HashSet set1 = new HashSet<>();
                            HashSet set2 = new HashSet<>();
                            LinkedHashMap map1 = new LinkedHashMap<>();
                            // The request has empty keyword, extras and set collections, a fresh
                            // Bundle and a one-element size list holding the chosen size;
                            // AdManager.loadCallback is passed with it.
                            adLoader2.load(new AdRequestConfig(adUnitId, keywords, null, extras, bundle, set1, set2, map1,
                                    null, adSize, sizes, null, false), AdManager.loadCallback);
                        }
                    }
                }
                break;
            case 12:
                String str = (String) this.first;
                UploadRunnable uploadTask = (UploadRunnable) this.second;
                // The trace section name includes str. endSection runs on both paths; if it fails
                // while a throwable is already pending, that failure is attached as suppressed and
                // the original is rethrown.
                Tracing.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + str + " running callback");
                try {
                    uploadTask.run();
                } catch (Throwable cr_runIfInstrumented) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th) {
                        cr_runIfInstrumented.addSuppressed(th);
                    }
                    throw cr_runIfInstrumented;
                }
                Trace.endSection();
                break;
            case 13:
                UploadCallback callback2 = (UploadCallback) this.first;
                RedirectInfo redirectInfo = (RedirectInfo) this.second;
                CallbackExecutor executor = callback2.executor;
                String url = callback2.currentUrl;
                executor.getClass();
                // The redirect goes to the callback's executor tagged "onRedirectReceived", with
                // the URL read now rather than when it runs.
                executor.post(new ReviewCompleteListener(executor, redirectInfo, url, 5), "onRedirectReceived");
                break;
            case 14:
                UploadCallback callback3 = (UploadCallback) this.first;
                // Schedules the read step through runCallback, tagged "read".
                callback3.runCallback(new UploadRunnable(callback3, (MultiCallbackHandler) this.second, 2), "read");
                break;
            case 15:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.a;
                // false tells JobScheduler the job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 16:
                MaterialButton button = (MaterialButton) this.first;
                Runnable runnable = (Runnable) this.second;
                int[] iArr2 = MaterialButton.N;
                // Runs runnable before any layout change; requestLayout follows on every path.
                runnable.run();
                LinearLayout.LayoutParams params = button.C;
                if (params != null) {
                    button.setLayoutParams(params);
                    button.C = null;
                    button.z = -2.14748365E9f;
                }
                button.requestLayout();
                break;
            case 17:
                ListenerRegistry registry = (ListenerRegistry) this.first;
                StateEvent stateEvent = (StateEvent) this.second;
                // Every registered listener is called while the registry lock is held, with false
                // as the second argument; the size is read once, so the loop covers the list as it
                // stood at the start.
                synchronized (registry.lock) {
                    ArrayList listeners = registry.listeners;
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object stateListener = listeners.get(index);
                        index++;
                        ((StateListener) stateListener).onStateChanged(stateEvent, false);
                    }
                }
                break;
            // Applies the typeface to the ComparisonUtils target.
            case 19:
                ((ComparisonUtils) this.first).applyTypeface((Typeface) this.second);
                break;
            case 20:
                androidx.fragment.app.f controller = (androidx.fragment.app.f) this.first;
                androidx.fragment.app.u finishedOperation = (androidx.fragment.app.u) this.second;
                controller.b.remove(finishedOperation);
                controller.c.remove(finishedOperation);
                break;
            // Passes the message to the holder's delegate, with 3 as the second argument.
            case 21:
                ((MessageHandler) ((DelegateHolder) this.first).delegate).handle((HandlerMessage) this.second, 3);
                break;
            case 22:
                // Like kind 2 with the slots swapped: second is the notifier, first the Runnable,
                // and notifyDone again runs in finally.
                CompletionNotifier notifyDropper2 = (CompletionNotifier) this.second;
                Runnable r3 = (Runnable) this.first;
                try {
                    r3.run();
                    break;
                } finally {
                    notifyDropper2.notifyDone();
                }
            case 23:
                WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) this.first;
                WebViewStartUpResult webViewStartUpResult = (WebViewStartUpResult) this.second;
                Uri uri = WebViewCompat.a;
                // Hands the start-up result to the callback's onSuccess on this thread.
                webViewStartUpCallback.onSuccess(webViewStartUpResult);
                break;
            case 24:
                WeiCpt.g((WeiCpt) this.first, (com.mbridge.msdk.config.component.wei.model.a) this.second);
                break;
            case 25:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.a((com.mbridge.msdk.config.component.info.provider.subprovider.a) this.first, (com.mbridge.msdk.config.component.info.provider.listener.a) this.second);
                break;
            case 26:
                com.mbridge.msdk.config.component.pipeline.a.c((com.mbridge.msdk.config.component.pipeline.a) this.first, (com.mbridge.msdk.config.component.base.b) this.second);
                break;
            case 27:
                com.vungle.ads.internal.session.b.a((com.vungle.ads.internal.session.b) this.first, (String) this.second);
                break;
            case 28:
                com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView) this.first, (com.mbridge.msdk.video.dynview.shape.a) this.second);
                break;
            // Reached by every kind without its own case, 18 included; first is cast to Bitmap[]
            // and second to ImageView.
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap[]) this.first, (ImageView) this.second);
                break;
        }
    }
}
