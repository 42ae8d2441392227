/*
 * Sets up the process for the tunnel app and decides when to show an app-open ad. The constructor
 * replaces the main thread's StrictMode policy, initializes SocketOps and prepares lazily built
 * preferences. onCreate ends the process unless a non-debuggable build carries the expected
 * signing certificate, then tunes JVM networking properties, registers this object for activity
 * and process lifecycle events, and finishes with dark mode, stored ad timings, notification
 * channels and VpnEnvironment.init. Activity callbacks keep currentActivity on the last started or
 * resumed activity, and the process-level onResume combines it with static flags in VpnEnvironment
 * and AdState to show or request an app-open ad.
 */
package com.cyvetor.tlstunnel;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.cyvetor.tlstunnel.utils.SocketOps;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;

import java.security.MessageDigest;
import java.security.Security;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AdState;
import unnamed.DispatchThunk;
import unnamed.VibratePatterns;
import unnamed.VpnEnvironment;
import unnamed.OpenAdCallback;

/**
 * Registered in onCreate both as activity lifecycle callbacks and as a process lifecycle observer,
 * so the same instance that tracks currentActivity also receives onResume.
 */
public final class App extends Application implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final int ZERO = 0;
    /**
     * Set by onActivityStarted and onActivityResumed and cleared only when that same activity is
     * destroyed, so a stopped but not yet destroyed activity stays referenced here.
     */
    public Activity currentActivity;
    /**
     * Kotlin's lazy runs the DispatchThunk initializer once, on the first getValue, in its default
     * synchronized mode, and hands the cached result to every later call.
     */
    public final Lazy prefsLazy;

    public App() {
        // A fresh Builder enables no detections, so this replaces whatever policy the main thread
        // had with one that flags nothing, network included; it takes effect before onCreate runs.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitNetwork()
                .build());
        SocketOps.INSTANCE.init();
        DispatchThunk initializer = new DispatchThunk(1, this);
        prefsLazy = LazyKt.lazy(initializer);
    }

    public final SharedPreferences getPreferences() {
        // The first call runs the initializer; a result that is not SharedPreferences would fail
        // this cast with ClassCastException.
        return (SharedPreferences) prefsLazy.getValue();
    }


    @Override
    public final void onResume(LifecycleOwner owner) {
        // Fires for the whole process rather than per activity, which is why it depends on
        // currentActivity; each guard below simply returns.
        if (!VpnEnvironment.foregroundAdsEnabled) {
            return;
        }
        Activity activity = this.currentActivity;
        if (activity == null) {
            return;
        }
        boolean adsLoaded = AdState.adsReady;
        SharedPreferences prefs = getPreferences();
        // getClass is called only to throw NullPointerException here if the preferences resolved
        // to null; the activity callbacks below use the same idiom on their arguments.
        prefs.getClass();
        // RESUMED is the last lifecycle state, so any process state short of fully resumed
        // returns.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
            return;
        }
        if (VpnEnvironment.adsSuppressed) {
            return;
        }
        if (VpnEnvironment.adsPaused) {
            return;
        }
        if (!AdState.adsReady) {
            return;
        }
        if (AdState.interstitialShowing) {
            return;
        }
        // An app-open ad is shown at most once every 75 seconds.
        boolean intervalElapsed = (AdState.lastAdShownTime + 75000L) < System.currentTimeMillis() ? true : false;
        // True when isAppOpenAllowed rejects these preferences or an ad is already held; with
        // app-open allowed and no ad loaded, show stays false.
        boolean canShow = !AdState.isAppOpenAllowed(prefs) || AdState.appOpenAd != null;
        // Example: lastAdShownTime 100000 and now 150000 give 175000 < 150000, false, so nothing
        // shows for about another 25 seconds; from now 175001 on the interval has elapsed.
        boolean show = intervalElapsed && canShow;
        StringBuilder message = new StringBuilder("Exibir AppOpen? ");
        message.append(show);
        message.append(' ');
        String waitText = show || intervalElapsed ? "" : "(S\u00f3 daqui a ~" + ((long) (((AdState.lastAdShownTime + 75000L) - System.currentTimeMillis()) / 1000L)) + "s)";
        message.append(waitText);
        message.toString();
        if (!show) {
            return;
        }
        AppOpenAd pendingAd = AdState.appOpenAd;
        // A null ad gets here only when isAppOpenAllowed returned false, since otherwise canShow
        // would have been false; a load is then scheduled with zero delay instead of a showing.
        if (pendingAd == null) {
            Context appContext = activity.getApplicationContext();
            appContext.getClass();
            AdState.scheduleAppOpenLoad(0L, appContext);
            return;
        }

        OpenAdCallback callback = new OpenAdCallback(prefs, activity);
        // Attached before show so the callback receives the events of this showing.
        pendingAd.setAdEventCallback(callback);
        // The shared static field is read again rather than reusing pendingAd, so it gets its own
        // null check before show.
        AppOpenAd currentAd = AdState.appOpenAd;
        if (currentAd != null) {
            currentAd.show(activity);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        // Clears only for the tracked activity; destroying an older activity after a newer one
        // started leaves the newer reference and the visible flag untouched.
        if (Intrinsics.areEqual(this.currentActivity, activity)) {
            this.currentActivity = null;
            VpnEnvironment.visible = false;
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        this.currentActivity = activity;
        // An activity of the app is on screen, so a loaded app-open ad is kept for it.
        VpnEnvironment.visible = true;

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();


    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        // Set here as well as in onActivityResumed, so an activity is tracked from the moment it
        // starts.
        this.currentActivity = activity;

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();

    }

    @Override  // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // Any exception during the check, such as an unknown package or digest algorithm, ends the
        // process through the catch below, just as a failed match does.
        try {
            // Only non-debuggable builds check the signing certificate.
            if ((this.getApplicationInfo().flags & 2) == 0) {
                String packageName = this.getPackageName();
                Signature[] signers;
                // SigningInfo exists from API 28; older releases read the signatures field
                // requested with GET_SIGNATURES.
                if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfo signingInfo = this.getPackageManager().getPackageInfo(packageName,
                            PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                    signers = null;
                    if (signingInfo != null) {
                        signers = signingInfo.getApkContentsSigners();
                    }

                } else {
                    signers = this.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                }


                if (signers == null || signers.length == 0) {
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }

                // Only the first signer is hashed, so with several signers a match on the first is
                // enough to pass.
                byte[] certBytes = signers[0].toByteArray();
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(certBytes);
                // Each Byte is formatted unsigned as two lowercase hex digits, so -1 gives ff and
                // 10 gives 0a; limit -1 joins all 32 digest bytes into one 64-character string
                // with no separator.
                digest.getClass();
                // A certificate with another digest ends the process, as a missing signer does.
                if (!ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b))
                        .equals("b05e5559f9a84425f285ed42800f45c6c08d3e57aa2bb1ed92d109c9f9080add")) {
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            }
        }
        catch (Exception e) {
            String details = "Exception: " + e.getMessage() + " " + e.getCause();
            Process.killProcess(Process.myPid());
            System.exit(1);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        // Set only after the certificate check, so a process that failed it never reaches them.
        System.setProperty("java.net.preferIPv6Addresses", "true");
        System.setProperty("java.net.preferIPv4Stack", "false");
        // Values are seconds: 14400 keeps successful lookups for 4 hours and 600 keeps failed ones
        // for 10 minutes.
        Security.setProperty("networkaddress.cache.ttl", "14400");
        Security.setProperty("networkaddress.cache.negative.ttl", "600");
        System.setProperty("http.maxConnections", "128");
        System.setProperty("http.keepAlive", "true");
        // Both timeouts are in milliseconds, 15000 meaning 15 seconds.
        System.setProperty("sun.net.client.defaultConnectTimeout", "15000");
        System.setProperty("sun.net.client.defaultReadTimeout", "15000");
        System.setProperty("java.net.useSystemProxies", "false");
        System.setProperty("jsse.enableSNIExtension", "true");
        // Both registrations use this one object: the process observer drives onResume, and the
        // activity callbacks supply currentActivity.
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        try {
            Configuration.Builder config = new Configuration.Builder();
            // Math.min(0x64, 0x32) is min(100, 50), so the limit is 50.
            config.setMaxSchedulerLimit(Math.min(0x64, 0x32));
            // WorkManager.initialize throws IllegalStateException once WorkManager is already
            // initialized; the catch swallows that and onCreate carries on with the existing
            // instance.
            WorkManager.initialize(this, config.build());
        } catch (Exception e) {
            String failure = "Falha ao inicializar manualmente (Auto-init venceu): " + e.getMessage();
        }

        boolean envLoaded = VpnEnvironment.loaded;
        // A missing dmode counts as false; 1 and 2 are AppCompatDelegate.MODE_NIGHT_NO and
        // MODE_NIGHT_YES, and VpnEnvironment.darkMode is kept in step with the mode chosen.
        if(getPreferences().getBoolean("dmode", false) != true) {
            VpnEnvironment.darkMode = false;
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            VpnEnvironment.darkMode = true;
            AppCompatDelegate.setDefaultNightMode(2);
        }
        boolean adsLoaded = AdState.adsReady;
        // Both stored times default to 0 when the keys are absent.
        AdState.lastLoadTime = getPreferences().getLong("lrtms", 0L);
        AdState.rewardedRetryTime = getPreferences().getLong("nrtms", 0L);
        // Notification channels exist only from API 26, so older releases skip this block.
        if(Build.VERSION.SDK_INT >= 26) {
            Object service = this.getSystemService("notification");
            service.getClass();
            NotificationManager manager = (NotificationManager)service;
            // Notifications must name the id tlsdft or tlsipt to get these settings; this default
            // channel is silent, shows no badge and does not vibrate.
            NotificationChannel defaultChannel = new NotificationChannel("tlsdft", "TLS Tunnel Notification", NotificationManager.IMPORTANCE_DEFAULT);
            defaultChannel.setShowBadge(false);
            defaultChannel.setSound(null, null);
            defaultChannel.enableVibration(false);
            defaultChannel.setLightColor(Color.CYAN);
            // Also without sound, but at high importance and vibrating with
            // VibratePatterns.DEFAULT.
            NotificationChannel importantChannel = new NotificationChannel("tlsipt", "TLS Tunnel Important Notification", NotificationManager.IMPORTANCE_HIGH);
            importantChannel.setSound(null, null);
            importantChannel.enableVibration(true);
            importantChannel.setVibrationPattern(VibratePatterns.DEFAULT);
            importantChannel.setLightColor(Color.CYAN);
            // A missing cyvetorVersion counts as 516, so a fresh install keeps its channels. Any
            // other stored value deletes every channel first, because createNotificationChannel
            // does not change the settings of a channel that already exists.
            if(getPreferences().getInt("cyvetorVersion", 516) != 516) {
                for(NotificationChannel channel: manager.getNotificationChannels()) {
                    manager.deleteNotificationChannel(channel.getId());
                }
            }

            manager.createNotificationChannel(defaultChannel);
            manager.createNotificationChannel(importantChannel);
        }

        boolean envReady = VpnEnvironment.loaded;
        SharedPreferences prefs = getPreferences();
        prefs.getClass();
        // Runs last, so darkMode and the AdState times are already set when it starts.
        VpnEnvironment.init(((Context)this), prefs);
    }
}
