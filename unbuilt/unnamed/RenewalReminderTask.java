/*
 * Timer task that reminds the user to renew access to one server while the app reports a
 * connection to it. Each run reads shared connection state from ApplicationClass. It then asks the
 * ServerAction service for a status check, stays silent, or posts a renewal notification that
 * opens the Renew screen. Rescheduling cancels this task and schedules a fresh copy on a new
 * renewTimer stored on the service. The cancelled flag is checked between steps, so a cancelled
 * task neither posts nor reschedules.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class RenewalReminderTask extends TimerTask {
    public final ServicoVpn service;
    public final String serverHost;
    public final SharedPreferences prefs;
    /**
     * Set by cancel() and read throughout run, so work stops once this task has been cancelled.
     */
    public boolean cancelled;

    public RenewalReminderTask(ServicoVpn servicoVpn, String str, SharedPreferences sharedPreferences) {
        this.service = servicoVpn;
        Objects.requireNonNull(str);
        this.serverHost = str;
        this.prefs = sharedPreferences;
    }

    @Override
    public final boolean cancel() {
        this.cancelled = true;
        return super.cancel();
    }

    @Override
    public final void run() {
        String connectedServer = ApplicationClass.connectedServer;
        // Runs only while the connected server is this task's host and connectState is 3;
        // otherwise the task ends without posting or rescheduling anything.
        if (Checks.areEqual(this.serverHost, connectedServer) && ApplicationClass.connectState == 3) {
            boolean smartExtendAvailable = ApplicationClass.smartExtendAvailable;
            String shownServer = null;
            ServicoVpn servicoVpn = this.service;
            // With smartExtendAvailable, the task only hands a CONSULTSTATUS request for this host
            // to ServerAction and returns. Notification and rescheduling are skipped whether or
            // not startService throws.
            if (smartExtendAvailable) {
                Intent intent = new Intent("CONSULTSTATUS", null, servicoVpn, ServerAction.class);
                intent.putExtra("srv", this.serverHost);
                intent.putExtra("cId", 0);
                intent.putExtra("frn", false);
                intent.putExtra("rtype", "video");
                intent.putExtra("cTp", 2);
                try {
                    servicoVpn.startService(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            if (this.cancelled) {
                return;
            }
            if (ApplicationClass.activityRunning) {
                // Skip when the visible screen already shows this server
                Activity activity = ApplicationClass.currentActivity;
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        shownServer = intent.getStringExtra("serverh");
                    }
                }
                if (Checks.areEqual(shownServer, ApplicationClass.connectedServer)) {
                    return;
                }
            }
            // Milliseconds until the server expiry time; negative once it has passed.
            long remainingMillis = ApplicationClass.serverExpireTime - System.currentTimeMillis();
            // active becomes true once 901000 ms or less remain. Because it is ORed with its old
            // value, it never turns back to false here: 600000 ms left sets it, while 1200000 ms
            // leaves it as it was.
            servicoVpn.active = remainingMillis <= 901000L || servicoVpn.active;
            // While the service is not yet active and SettingsMigrator.shouldMigrate0 returns
            // true, no notification is posted. Instead the task replaces itself with one that runs
            // in 300000 ms (5 minutes) and returns.
            if (!this.cancelled && !servicoVpn.active && SettingsMigrator.shouldMigrate0(this.prefs)) {
                try {
                    cancel();
                } catch (Exception e2) {
                }
                servicoVpn.renewTimer = new Timer();
                try {
                    servicoVpn.renewTimer.schedule(new RenewalReminderTask(servicoVpn, this.serverHost, this.prefs), 300000L);
                } catch (Exception e3) {
                }
                long remainingSeconds = remainingMillis / 1000L;
                String message = "[NTF] Notifica\u00e7\u00e3o de renova\u00e7\u00e3o reagendada (Rewarded Limitado), tempo restante ("
                        + remainingSeconds / 60L + "m) ou (" + remainingSeconds + "s) [" + this.serverHost + "]";
                return;
            }
            // Below API 33 no runtime notification permission is checked. From 33 on, the
            // notification is posted only if POST_NOTIFICATIONS is granted, but the rescheduling
            // below happens either way.
            if (Build.VERSION.SDK_INT < 33 || qx.checkSelfPermission(servicoVpn.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                if (!this.cancelled) {
                    Intent renewIntent = new Intent(servicoVpn.getApplicationContext(), (Class<?>) Renew.class).putExtra("serverh", this.serverHost).addFlags(335544320);
                    Context applicationContext = servicoVpn.getApplicationContext();
                    String host = this.serverHost;
                    // The host's hash code is the request code, so different hosts usually get
                    // separate PendingIntents.
                    PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, host.hashCode(), renewIntent, 201326592);
                    CountryRes unknownFlag = CountryFlags.unknownFlag;
                    String firstChars = c72.G0(2, this.serverHost);
                    Locale locale = Locale.ROOT;
                    // The emoji prefix comes from CountryFlags.findFlag, applied to the
                    // lower-cased result of c72.G0 on the host.
                    CountryRes flag = CountryFlags.findFlag(firstChars.toLowerCase(locale));
                    StringBuilder sb = new StringBuilder(flag.emoji);
                    sb.append(' ');
                    sb.append(((String) c72.E0(this.serverHost, new String[]{"."}, 6).get(0)).toUpperCase(locale));
                    sb.append(": ");
                    // The text reads: emoji, a space, the upper-cased first item of c72.E0 split
                    // on ".", a colon, then renewyacc when active or canrenew otherwise.
                    sb.append(servicoVpn.getString(servicoVpn.active ? R.string.renewyacc : R.string.canrenew));
                    String text = sb.toString();
                    NotificationBuilder notificationBuilder = new NotificationBuilder(servicoVpn.getApplicationContext(), "tls_ipt0");
                    notificationBuilder.groupKey = "renew";
                    Notification notification = notificationBuilder.notification;
                    notification.icon = R.drawable.ic_tls;
                    notificationBuilder.setFlag(2, false);
                    notificationBuilder.setFlag(16, true);
                    notificationBuilder.setSilent(false);
                    notification.when = 0L;
                    notificationBuilder.ongoing = false;
                    notificationBuilder.priority = 0;
                    notificationBuilder.contentTitle = NotificationBuilder.sanitize(servicoVpn.getString(R.string.app_name));
                    notificationBuilder.contentText = NotificationBuilder.sanitize(text);
                    notificationBuilder.autoCancel = true;
                    notificationBuilder.onlyAlertOnce = true;
                    notificationBuilder.category = "alarm";
                    notificationBuilder.color = qx.getColor(servicoVpn.getApplicationContext(), R.color.ciano_60);
                    notificationBuilder.contentIntent = contentIntent;
                    try {
                        String message = "[NTFCC] Notifica\u00e7\u00e3o de renova\u00e7\u00e3o disparada, tempo restante ("
                                + remainingMillis / 1000L / 60L + "m) ou (" + remainingMillis / 1000L + "s) [" + this.serverHost + "]";
                        // Notification id 2 is fixed, so a new reminder replaces the previous one
                        // rather than stacking; exceptions from posting are swallowed.
                        servicoVpn.getNotificationManager().notify(2, notificationBuilder.build());
                    } catch (Exception e4) {
                    }
                }
            }
            // Schedule the next reminder for 15 minutes before expiry
            if (!this.cancelled && remainingMillis > 900000L) {
                try {
                    cancel();
                } catch (Exception e5) {
                }
                servicoVpn.renewTimer = new Timer();
                try {
                    // With 3600000 ms left, the next task runs after 2700000 ms, about when 900000
                    // ms remain. At 900000 ms or less nothing is scheduled, so that run is the
                    // last reminder for the current expiry.
                    servicoVpn.renewTimer.schedule(new RenewalReminderTask(servicoVpn, this.serverHost, this.prefs), remainingMillis - 900000L);
                } catch (Exception e6) {
                }
            }
        }
    }
}
