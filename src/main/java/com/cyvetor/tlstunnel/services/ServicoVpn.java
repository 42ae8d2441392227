/*
 * Runs the device tunnel: builds the TUN interface from preferences, hands it to a VpnConnection
 * and keeps a foreground notification with reconnect and stop buttons. onCreate prepares the
 * notification builder and registers the state receiver, which every later step depends on.
 * onStartCommand enters the foreground and dispatches on the intent action: "reconnect" goes to
 * restartVpn, "stopVpn" goes to stopVpn, and anything else starts a session. startVpn drops the
 * old connection, relaunches the renew job, establishes a new descriptor, closes the old ones and
 * starts a fresh connection. stopVpn and restartVpn record mode 4 or 2 in VpnEnvironment, and
 * onDestroy releases everything left.
 */
package com.cyvetor.tlstunnel.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.IpPrefix;
import android.net.VpnService;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppBroadcastReceiver;
import unnamed.MultiSuspendLambda;
import unnamed.SuspendTask;
import unnamed.VpnConnection;
import unnamed.VpnEnvironment;
import unnamed.VpnServiceFactory;

/**
 * VPN service holding at most one tunnel descriptor and one VpnConnection. Session state lives in
 * VpnEnvironment: mode 0 means no session, and only onDestroy sets it back to 0.
 */
@SuppressLint("\u03fb")
public final class ServicoVpn extends VpnService {
    public static final int $stable;
    /**
     * Resolved on the first getPrefs call through VpnServiceFactory with index 0; the notification
     * manager below uses index 1.
     */
    public final Lazy prefs;
    public final Lazy notificationManager;
    public final CompletableJob serviceJob;
    public final CoroutineScope scope;
    /**
     * Built here but registered only in onCreate and unregistered in onDestroy.
     */
    public final AppBroadcastReceiver stateReceiver;
    /**
     * A context carrying the app's chosen locale, built in onCreate.
     */
    public Context localizedContext;
    /**
     * Created on first use in acquireLocks; released by stopVpn and onDestroy only when held.
     */
    public PowerManager.WakeLock cpuWakeLock;
    public WifiManager.WifiLock wifiLock;
    public NotificationCompat.Builder notificationBuilder;
    public Timer renewTimer;
    public Job renewJob;
    /**
     * tunnelFd is replaced on each successful startVpn; the descriptor it held before is closed
     * only after the new one exists.
     */
    public ParcelFileDescriptor previousFd;
    public ParcelFileDescriptor tunnelFd;
    public VpnConnection vpnConnection;
    public boolean connecting;
    // Under 15 minutes of time left, reported by the server's status reply.
    public boolean lowTimeLeft;

    static {
        $stable = 0;
    }

    public ServicoVpn() {
        this.prefs = LazyKt.lazy(new VpnServiceFactory(this, 0));
        this.notificationManager = LazyKt.lazy(new VpnServiceFactory(this, 1));

        this.serviceJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher coroutineBuilders = Dispatchers.getIO();
        // IO dispatcher with a SupervisorJob, so one failed child does not cancel the renew job or
        // others; onDestroy cancels serviceJob to end them all.
        this.scope = CoroutineScopeKt.CoroutineScope(coroutineBuilders.plus(this.serviceJob));
        this.stateReceiver = new AppBroadcastReceiver(this, (byte) 8);
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final NotificationManager getNotificationManager() {
        return (NotificationManager) this.notificationManager.getValue();
    }

    public final void acquireLocks() {
        try {
            PowerManager.WakeLock wakeLock = this.cpuWakeLock;
            if (wakeLock == null) {
                Object systemService = getSystemService("power");
                // Level 1 is PARTIAL_WAKE_LOCK, keeping the CPU running with the screen off.
                wakeLock = ((PowerManager) systemService).newWakeLock(1, "TLSTunnel::VpnCpuWakeLock");
                this.cpuWakeLock = wakeLock;
            }

            // Wake locks are reference counted by default, so the isHeld check keeps repeated
            // calls from stacking acquires that one release would not undo.
            if (wakeLock != null && !wakeLock.isHeld()) {
                PowerManager.WakeLock wakeLock2 = this.cpuWakeLock;
                if (wakeLock2 != null) {
                    // 3600000 ms is one hour; the lock then releases itself even if nothing else
                    // does.
                    wakeLock2.acquire(3600000);
                }
            }
        } catch (Exception ignored) {
        }

        try {
            WifiManager.WifiLock wifiLock = this.wifiLock;
            if (wifiLock == null) {
                Object systemService = getApplicationContext().getSystemService("wifi");
                // 4 is WIFI_MODE_FULL_LOW_LATENCY, used from API 30; older levels use 3,
                // WIFI_MODE_FULL_HIGH_PERF.
                int i = Build.VERSION.SDK_INT > 29 ? 4 : 3;
                wifiLock = ((WifiManager) systemService).createWifiLock(i, "TLSTunnel::VpnWifiLock");
                this.wifiLock = wifiLock;
            }

            // Same reference-count reason as the wake lock; each lock has its own try, so a
            // failure on one still lets the other be taken.
            if (wifiLock != null && !wifiLock.isHeld()) {
                WifiManager.WifiLock wifiLock2 = this.wifiLock;
                if (wifiLock2 != null) {
                    wifiLock2.acquire();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public final void startVpn(boolean isReconnect) {
        VpnConnection connection = vpnConnection;
        if (connection != null) {
            try {
                synchronized (connection) {
                    // Done under the connection's lock; a failure is swallowed so a broken old
                    // connection cannot block the new start.
                    connection.disconnect(false, false);
                }
            } catch (Exception ignored) {
            }
        }

        connecting = false;
        // setPackage keeps the broadcast inside this app.
        sendBroadcast(new Intent("setProgress").setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));

        // The previous renew job is cancelled before a new one is launched, so the service holds
        // one at a time.
        Job job = renewJob;
        if (job != null) {
            job.cancel(null);
        }
        renewJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiSuspendLambda(this, null, (byte) 8));

        // Keeps the current descriptor so it can be closed after establish, whether the new
        // interface comes up or not.
        ParcelFileDescriptor tempFd = tunnelFd;
        try {
            VpnService.Builder builder = new VpnService.Builder();
            StringBuilder sessionName = new StringBuilder();
            sessionName.append(getString(R.string.app_name));
            sessionName.append(" FKIFF");

            SharedPreferences settings = getPrefs();
            boolean ipv6 = settings.getBoolean("tunipv6", false);
            builder.setSession(sessionName.toString()).addAddress("33.82.73.6", 32)
                    .addDnsServer(settings.getString("dnsPmry", "8.8.8.8")).addDnsServer(settings.getString("dnsScdry", "1.1.1.1"));
            // IPv6 takes its own address and route; IPv6 only leaves IPv4 outside the tunnel.
            if (!ipv6 || !settings.getBoolean("tunipv6only_", false)) {
                // Example: tunipv6 true and tunipv6only_ true skip this route, so IPv4 traffic
                // bypasses the tunnel; any other pair routes all of IPv4 inside.
                builder.addRoute("0.0.0.0", 0);
            }
            if (ipv6) {
                // A single /128 address and ::/0, so all IPv6 traffic enters the tunnel.
                builder.addAddress("fd00:33:82:73::6", 128).addRoute("::", 0);
            }
            // Local network access keeps the private ranges outside the tunnel (Android 13 on).
            if (settings.getBoolean("intranet", false) && Build.VERSION.SDK_INT >= 33) {
                for (String range : new String[]{"10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16", "169.254.0.0/16"}) {
                    String[] parts = range.split("/");
                    builder.excludeRoute(new IpPrefix(InetAddress.getByName(parts[0]), Integer.parseInt(parts[1])));
                }
            }
            // The app filter: its chosen apps alone use the VPN, or (its default mode) all but
            // them. This app never does. The filter screen keeps its choices in "data".
            SharedPreferences filter = getSharedPreferences("data", MODE_PRIVATE);
            // With the filter off the set is empty, so only this app is kept out below.
            Set<String> chosen = filter.getBoolean("appfilter", false) ? filter.getStringSet("checkedapps", new HashSet<>()) : new HashSet<>();
            // Allowed mode needs a non-empty set and appfilter_mode false. Example: {a, b} with
            // appfilter_mode false sends only a and b through the tunnel; the same set with the
            // default true sends everything else.
            boolean onlyChosen = !chosen.isEmpty() && !filter.getBoolean("appfilter_mode", true);
            // VpnService.Builder refuses to mix allowed and disallowed lists, so this app is
            // disallowed only in the exclude mode; in allowed mode it is left out simply by not
            // being listed.
            if (!onlyChosen) {
                builder.addDisallowedApplication(getApplicationContext().getPackageName());
            }
            for (String app : chosen) {
                try {
                    if (onlyChosen) {
                        builder.addAllowedApplication(app);
                    } else {
                        builder.addDisallowedApplication(app);
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    // An app removed since it was chosen.
                }
            }
            // Non-blocking I/O and an MTU of 1500 bytes; establish gives null when the VPN is not
            // prepared.
            ParcelFileDescriptor establishedFd = builder.setBlocking(false).setMtu(1500).establish();
            if (establishedFd == null) {
                throw new IllegalStateException("VPN not prepared");
            }
            tunnelFd = establishedFd;
        } catch (Exception e) {
            // If establish throws, or gives null because the VPN consent is missing or revoked,
            // both old descriptors are closed and the service stops without creating a connection.
            try {
                // Each close has its own try, so a null or already closed descriptor does not skip
                // the next step.
                previousFd.close();
            } catch (Exception ignored) {
            }
            try {
                tempFd.close();
            } catch (Exception ignored) {
            }
            stopSelf();
            return;
        }

        try {
            // Success path: both descriptors from before establish are closed now that tunnelFd
            // holds the new one.
            previousFd.close();
        } catch (Exception ignored) {
        }
        try {
            tempFd.close();
        } catch (Exception ignored) {
        }

        Timer timer = renewTimer;
        if (timer != null) {
            try {
                // cancel drops scheduled tasks and purge clears them from the timer's queue.
                timer.cancel();
                timer.purge();
            } catch (Exception ignored) {
            }
        }

        // Notification 2 is removed; notification 1 stays as the foreground notification.
        getNotificationManager().cancel(2);
        SharedPreferences prefs = getPrefs();
        NotificationCompat.Builder builder = notificationBuilder;
        if (builder == null) {
            // Set in onCreate, which always runs before a start command reaches here.
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        NotificationManager manager = getNotificationManager();
        // isReconnect passes through, telling the connection whether this start follows a restart.
        vpnConnection = new VpnConnection(this, prefs, builder, manager, isReconnect);

        VpnConnection newConnection = vpnConnection;
        // The connection's task runs on the connection's own scope, not on the service scope.
        BuildersKt.launch(newConnection.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(newConnection, null, 10));

        Intent vpnOnIntent = new Intent("vpnOn").putExtra("csuscgaE", false);
        // Announced only after the connection task has been launched; the extra "csuscgaE" is
        // always false here.
        sendBroadcast(vpnOnIntent.setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
    }

    // Disconnect runs under the connection's lock, matching startVpn. Called before the shared
    // state is written, so a connection let go of cannot write over it.
    private void releaseConnection() {
        VpnConnection connection = vpnConnection;
        if (connection != null) {
            try {
                synchronized (connection) {
                    connection.disconnect(false, false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void stopVpn() {
        // mode 0 means nothing was started, so only the service is stopped.
        if (VpnEnvironment.mode == 0) {
            stopSelf();
            return;
        }

        // Cancelled first, so the renew job cannot restart anything while the session is torn
        // down.
        Job renewJob = this.renewJob;
        if (renewJob != null) {
            renewJob.cancel(null);
        }
        releaseConnection();

        // Mode 4 stays until onDestroy sets 0.
        VpnEnvironment.mode = 4;
        VpnEnvironment.connectedHost = "";
        VpnEnvironment.lastCheckTime = 0L;
        VpnEnvironment.paused = false;
        VpnEnvironment.enabled = true;

        NotificationCompat.Builder nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        // A zero time and no chronometer drop the elapsed-time display from the notification.
        nb.setWhen(0L);
        nb.setUsesChronometer(false);
        nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        nb.setAutoCancel(false);
        nb.setContentText(getString(R.string.stopping));
        nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        nb.setSubText(null);

        try {
            NotificationManager nm = getNotificationManager();
            nb = notificationBuilder;
            if (nb == null) {
                throw new UninitializedPropertyAccessException("notificacaoVpnService");
            }
            // Same id as startForeground, so this replaces the foreground notification instead of
            // adding one.
            nm.notify(1, nb.build());
        } catch(Exception ignored) {
        }

        Timer timer = renewTimer;
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception ignored) {
            }
        }

        getNotificationManager().cancel(2);

        try {
            previousFd.close();
        } catch (Exception ignored) {
        }
        try {
            ParcelFileDescriptor fd = tunnelFd;
            fd.close();
        } catch (Exception ignored) {
        }
        // Released only when held, since releasing a reference-counted lock that is not held
        // throws.
        try {
            PowerManager.WakeLock lock = cpuWakeLock;
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        } catch(Exception ignored) {
        }
        try {
            WifiManager.WifiLock lock = wifiLock;
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        } catch(Exception ignored) {
        }
        // The descriptors and locks are already released, so onDestroy only has to undo the rest.
        stopSelf();
    }

    public final void restartVpn() {
        // Same guard as stopVpn; unlike stopVpn it keeps the locks and descriptors, and startVpn
        // closes the old descriptor once the new one is up.
        if (VpnEnvironment.mode == 0) {
            stopSelf();
            return;
        }

        releaseConnection();
        // Mode 2 marks a restart in progress; startVpn does not change it.
        VpnEnvironment.mode = 2;
        VpnEnvironment.connectedHost = "";
        VpnEnvironment.lastCheckTime = 0L;
        VpnEnvironment.paused = false;
        VpnEnvironment.enabled = true;

        // Tells this app's UI to show progress before the connection is rebuilt.
        sendBroadcast(new Intent("setProgress").setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        NotificationCompat.Builder nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        nb.setWhen(0L);
        nb.setUsesChronometer(false);
        nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        nb.setAutoCancel(false);
        nb.setContentText(getString(R.string.reiniciando));
        nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        nb.setSubText(null);

        try {
            NotificationManager nm = getNotificationManager();
            nb = notificationBuilder;
            if (nb == null) {
                throw new UninitializedPropertyAccessException("notificacaoVpnService");
            }
            nm.notify(1, nb.build());
        } catch (Exception ignored) {
        }

        Timer timer = renewTimer;
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception ignored) {
            }
        }

        getNotificationManager().cancel(2);
        // startVpn also cancels the renew job and launches a fresh one, which is why this method
        // leaves it alone.
        startVpn(true);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }

        NotificationCompat.Builder nb = notificationBuilder;
        if (nb == null) {
            throw new UninitializedPropertyAccessException("notificacaoVpnService");
        }
        // Foreground is entered on every command, stop and reconnect included, before any
        // dispatch.
        nb.setSmallIcon(R.drawable.ic_vpn_status);
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                // 1073741824 is FOREGROUND_SERVICE_TYPE_SPECIAL_USE, a service type that API 34
                // requires here; a refused start is swallowed and dispatch goes on.
                startForeground(1, nb.build(), 1073741824);
            } else {
                startForeground(1, nb.build());
            }
        } catch (Exception ignored) {
        }

        if (Intrinsics.areEqual(action, "reconnect")) {
            restartVpn();
            // 3 is START_REDELIVER_INTENT: if killed, the service comes back with the same intent.
            return 3;
        }

        if (Intrinsics.areEqual(action, "stopVpn")) {
            stopVpn();
            // 2 is START_NOT_STICKY, so a stopped session is not brought back after the process
            // dies.
            return 2;
        }

        // A plain start, including a null intent, starts a session only when mode is 0.
        // Repeated starts during a session just refresh the foreground notification.
        if (VpnEnvironment.mode == 0) {
            // Set before startVpn; if establish fails, startVpn stops the service and onDestroy
            // puts mode back to 0.
            VpnEnvironment.mode = 1;
            sendBroadcast(new Intent("setProgress").setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
            startVpn(false);
        }
        return 3;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Lets other code reach the running instance; onDestroy clears it.
        VpnEnvironment.vpnService = this;

        Configuration configuration = new Configuration();
        // The app's language (AppCompat keeps it on every API level), else the system's.
        LocaleListCompat locale = AppCompatDelegate.getApplicationLocales();
        // The first entry of the app's locale list wins when one is set.
        configuration.setLocale(locale.isEmpty() ? Locale.getDefault() : locale.get(0));
        Context localContext = createConfigurationContext(configuration);
        localizedContext = localContext;

        int flags = 0;
        // FLAG_IMMUTABLE is required from API 31. Both service intents share request code 0 but
        // differ in action, so they stay distinct PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, flags, new Intent(getApplicationContext(), MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent1 = PendingIntent.getService(this, flags, new Intent(getApplicationContext(), ServicoVpn.class).setAction("reconnect"), PendingIntent.FLAG_IMMUTABLE);
        // FLAG_ONE_SHOT: this stop intent can fire only once.
        PendingIntent pendingIntent2 = PendingIntent.getService(this, flags, new Intent(getApplicationContext(), ServicoVpn.class).setAction("stopVpn"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "tlsdft");
        // The notification goes out on the "tlsdft" channel that App creates, in group "vpn-status".
        builder.setGroup("vpn-status");
        // Ongoing, so the notification cannot be swiped away; auto-cancel switched off.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(true);
        builder.setSortKey(null);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.ic_vpn_status);
        // No sound: setSound(null) also gives the default notification audio attributes.
        builder.setSound(null);
        builder.setContentText(getString(R.string.carregando));
        builder.setCategory("service");
        builder.setContentIntent(pendingIntent);
        builder.setColor(ContextCompat.getColor(this, R.color.vpn_notification_color));
        // Both buttons send their action intents to this service, so they arrive through
        // onStartCommand.
        builder.addAction(R.drawable.ic_reconnect, getString(R.string.reconnect), pendingIntent1);
        builder.addAction(R.drawable.ic_stop, getString(R.string.stop), pendingIntent2);
        // Every later method reads this field and throws if it is null.
        notificationBuilder = builder;

        AppBroadcastReceiver receiver = stateReceiver;
        // With RECEIVER_NOT_EXPORTED, available from API 33, only this app's broadcasts reach the
        // receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            // Six registrations of one receiver; the single unregisterReceiver in onDestroy
            // removes them all.
            registerReceiver(receiver, new IntentFilter("timeLeft"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter("stopVpn"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter("reconnect"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter("SERVERRPL"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter("pVacTd"), Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(receiver, new IntentFilter("dipro"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 ContextCompat applies the not-exported rule itself.
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("timeLeft"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("stopVpn"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("reconnect"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("SERVERRPL"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("pVacTd"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, receiver, new IntentFilter("dipro"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public final void onRevoke() {
        // Revoked by the user or replaced by another VPN: the full stop runs before the platform's
        // handling.
        stopVpn();
        super.onRevoke();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        VpnEnvironment.vpnService = null;
        // Resets the session whether it ended by stopVpn, a failed start or the system.
        VpnEnvironment.mode = 0;

        Job renewJob = this.renewJob;
        if (renewJob != null) {
            renewJob.cancel(null);
        }

        Timer timer = renewTimer;
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception ignored) {
            }
        }

        try {
            PowerManager.WakeLock wakeLock = cpuWakeLock;
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch(Exception ignored) {
        }
        try {
            WifiManager.WifiLock wifiLock = this.wifiLock;
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
            }
        } catch(Exception ignored) {
        }

        try {
            AppBroadcastReceiver receiver = stateReceiver;
            // Wrapped because unregistering a receiver that is no longer registered throws.
            unregisterReceiver(receiver);
        } catch(Exception ignored) {
        }

        // vpnOff and setProgress go out only to this app, telling its UI the session is over.
        sendBroadcast(new Intent("vpnOff").setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        sendBroadcast(new Intent("setProgress").setPackage(getApplicationContext().getPackageName()).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));

        getNotificationManager().cancel(1);
        getNotificationManager().cancel(2);
        this.serviceJob.cancel(null);
        // 1 is STOP_FOREGROUND_REMOVE, which also takes down the foreground notification.
        stopForeground(1);
    }
}
