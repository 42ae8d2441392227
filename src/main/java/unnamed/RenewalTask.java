/*
 * Decides, each time the renewal timer fires for one server, whether to request a status check,
 * postpone, or post the renewal notification. When data is verified it only sends a CONSULTSTATUS
 * intent to ServerAction. Otherwise it measures the time left until VpnEnvironment.lastCheckTime
 * and marks the service as connecting once 901 seconds or less remain. If not connecting and a
 * rewarded ad is allowed, it re-arms itself for five minutes later and posts nothing. Otherwise it
 * posts notification 2, which opens the Renew activity, and re-arms itself while more than 15
 * minutes remain. The state it shares lives in static VpnEnvironment fields and on the service's
 * connecting flag and renewTimer.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * Runs on the renewal Timer for one server. It acts only while that server is still
 * VpnEnvironment.connectedHost and mode is 3, and it may replace service.renewTimer with a new
 * instance of itself.
 */
public final class RenewalTask extends TimerTask {

    public final ServicoVpn service;
    public final String server;
    public final SharedPreferences prefs;
    /**
     * Volatile so that a cancel() made on another thread is seen by the timer thread while run()
     * is in progress; each later step of run() checks it.
     */
    public volatile boolean cancelled;

    public RenewalTask(ServicoVpn service, String server, SharedPreferences prefs) {
        // Throws NullPointerException for a null server, so run() can rely on it when building the
        // notification text.
        server.getClass();
        this.service = service;
        this.server = server;
        this.prefs = prefs;
    }

    @Override
    public final boolean cancel() {
        // Set before super.cancel() so that a run() already under way stops at its next check,
        // even though TimerTask.cancel cannot interrupt it.
        cancelled = true;
        return super.cancel();
    }

    @Override
    public final void run() {
        String serv = VpnEnvironment.connectedHost;
        String server = this.server;
        // Null-safe equality; once another server is connected, or none, the task does nothing and
        // does not re-arm itself.
        boolean areEqual = Intrinsics.areEqual(server, serv);
        ServicoVpn service = this.service;
        if (areEqual) {
            // Outside mode 3 the task ends without notifying or rescheduling.
            if (VpnEnvironment.mode != 3) return;
            if (VpnEnvironment.dataVerified) {
                Intent intent = new Intent("CONSULTSTATUS", (Uri) null, service, ServerAction.class);
                intent.putExtra("srv", this.server);
                intent.putExtra("cId", 0);
                intent.putExtra("frn", false);
                intent.putExtra("rtype", "video");
                intent.putExtra("cTp", 2);
                try {
                    // A failure to start the service is swallowed; this branch never reschedules,
                    // so no further run happens from this task.
                    service.startService(intent);
                } catch (Exception ignored) { }
            } else if (!this.cancelled) {
                // With the proxy enabled, a Renew screen already open for the connected host
                // suppresses everything below, including the reschedule.
                if (VpnEnvironment.proxyEnabled) {
                    Activity dialog = VpnEnvironment.renewDialog;
                    String serverH = null;
                    if (dialog != null) {
                        Intent intent = dialog.getIntent();
                        if (intent != null) {
                            serverH = intent.getStringExtra("serverh");
                        }
                    }
                    if (Intrinsics.areEqual(serverH, VpnEnvironment.connectedHost)) return;
                }
                // lastCheckTime minus now. A lastCheckTime 20 minutes ahead gives 1,200,000.
                long timeLeft = VpnEnvironment.lastCheckTime - System.currentTimeMillis();
                // Sticky: once the service's connecting flag is true it stays true here. Example:
                // timeLeft 600,000 ms is at most 901,000, so connecting becomes true; timeLeft
                // 1,200,000 with connecting false leaves it false.
                boolean connecting = !(timeLeft > 901000L) || service.connecting;
                service.connecting = connecting;
                // The rewarded-ad postponement applies only before the connecting stage; once
                // connecting, the notification is always attempted.
                if (!(this.cancelled || connecting)) {
                    boolean isAvailable = AdState.canShowRewarded(prefs);
                    if (isAvailable) {
                        try {
                            cancel();
                            service.renewTimer.cancel();
                        } catch (Exception ignored) { }
                        // A cancelled java.util.Timer rejects new tasks with
                        // IllegalStateException, so a fresh Timer is needed before scheduling the
                        // replacement task.
                        service.renewTimer = new Timer();
                        try {
                            // The replacement task runs 300,000 ms (five minutes) later for the
                            // same server and prefs.
                            service.renewTimer.schedule(new RenewalTask(service, this.server, prefs), 300000L);
                        } catch (Exception ignored) { }
                        String msg = "[NTF] Notificação de renovação reagendada (Rewarded Limitado), tempo restante ("
                                + (timeLeft / 1000 / 60) + "m) ou (" + (timeLeft / 1000) + "s) ["
                                + this.server + "]";

                        return;
                    }
                }
                int apiLevel = Build.VERSION.SDK_INT;
                // POST_NOTIFICATIONS is a runtime permission only from API 33.
                boolean hasPermission = (apiLevel < 33)
                        || (ContextCompat.checkSelfPermission(service.getApplicationContext(),
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
                // Without permission, or once cancelled, no notification is posted, but the
                // reschedule check below still runs.
                if (!this.cancelled && hasPermission) {
                    Intent renewIntent = new Intent(service.getApplicationContext(), Renew.class)
                            .putExtra("serverh", this.server)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pending = PendingIntent.getActivity(
                            service.getApplicationContext(),
                            Random.Default.nextInt(),
                            renewIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                    // The first two characters of the server, lowercased with Locale.ROOT, are the
                    // flag lookup key; for example "us3.host" gives "us".
                    String prefix = StringsKt.take(this.server, 2);
                    Locale locale = Locale.ROOT;
                    String code = prefix.toLowerCase(locale);
                    code.getClass();
                    CountryRes info = CountryFlags.findFlag(code);
                    StringBuilder sb = new StringBuilder(info.emoji);
                    sb.append(' ');
                    // The text is the flag emoji, a space, the first dot-separated label
                    // uppercased ("US3" in the example above), ": ", and then a message that
                    // depends on connecting.
                    List parts = StringsKt.split(this.server, new String[]{"."}, false, 0);
                    String first = (String) parts.get(0);
                    first = first.toUpperCase(locale);
                    first.getClass();
                    sb.append(first).append(": ");
                    sb.append(service.getString(service.connecting ? R.string.renewyacc : R.string.canrenew));
                    String contentText = sb.toString();
                    // The connecting flag also selects the channel, priority, category and
                    // vibration, so the connecting stage posts a more urgent notification.
                    String channelId = service.connecting ? "tlsipt" : "tlsdft";
                    NotificationCompat.Builder nb = new NotificationCompat.Builder(
                            service.getApplicationContext(), channelId);
                    nb.setGroup("renew");
                    nb.setSmallIcon(R.drawable.ic_vpn_status);
                    nb.setShowWhen(false);
                    nb.setWhen(0L);
                    nb.setOnlyAlertOnce(false);
                    nb.setPriority(service.connecting ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
                    nb.setContentTitle(service.getString(R.string.app_name));
                    nb.setContentText(contentText);
                    nb.setOngoing(true);
                    nb.setAutoCancel(true);
                    nb.setCategory(service.connecting ? "alarm" : "msg");
                    nb.setColor(ContextCompat.getColor(service.getApplicationContext(), R.color.vpn_notification_color));
                    nb.setContentIntent(pending);
                    // An empty pattern means no vibration for the default stage.
                    nb.setVibrate(service.connecting ? VibratePatterns.DEFAULT : new long[0]);
                    try {
                        String msg = "[NTFCC] Notificação de renovação disparada, tempo restante ("
                                + (timeLeft / 1000 / 60) + "m) ou (" + (timeLeft / 1000) + "s) ["
                                + this.server + "]";
                        // The fixed id 2 makes each post replace the previous renewal
                        // notification, and any failure is swallowed.
                        service.getNotificationManager().notify(2, nb.build());
                    } catch (Exception ignored) { }
                }
                // Re-arms the task to fire when 15 minutes remain. Example: timeLeft 1,200,000
                // gives a delay of 300,000 ms, and the next run sees about 900,000, which is at
                // most 901,000, so it enters the connecting stage. At 900,000 ms or less, no new
                // task is scheduled.
                if (!this.cancelled && timeLeft > 900000L) {
                    try {
                        cancel();
                        service.renewTimer.cancel();
                    } catch (Exception ignored) { }
                    service.renewTimer = new Timer();
                    try {
                        service.renewTimer.schedule(new RenewalTask(service, this.server, prefs), timeLeft - 900000L);
                    } catch (Exception ignored) { }
                }
            }
        }
    }
}
