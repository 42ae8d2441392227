/*
 * Runs ServicoVpn under Robolectric against the server replacement. The tests check connecting,
 * reconnecting and stopping, server and port choice, the least-loaded automatic pick, private
 * servers, the tunnel's settings, the renewal reminder and the failure paths. Progress is read
 * from the static fields of VpnEnvironment, chiefly mode, which the tests expect to be 3 once
 * connected, 4 after a stop or failure and 0 after destroy. waitForMode polls mode while running
 * the queued ServerAction starts and draining the main looper. ShadowVpnServiceBuilder.last
 * exposes what the last tunnel was built with.
 */
package com.cyvetor.tlstunnel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.host.AppServers;
import com.cyvetor.tlstunnel.host.ShadowVpnServiceBuilder;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.RenewalTask;
import unnamed.SuspendTask;
import unnamed.VpnConnection;
import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicoVpnTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // mode and enabled are static, so each test is put back to 0 and true for the next one.
        VpnEnvironment.mode = 0;
        VpnEnvironment.enabled = true;
    }

    /** The server of the list (0 automatic) on port "T 8080", where the app's servers listen. */
    private void choose(int server) {
        // commit writes synchronously, so the service reads this choice when it is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("server", server).putInt("port", 3).commit();
    }

    /** Where the app filter screen keeps its choices. */
    private SharedPreferences filterScreen() {
        return app.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private ServiceController<ServicoVpn> start() {
        ServiceController<ServicoVpn> service = Robolectric.buildService(ServicoVpn.class).create();
        // Passes no flags and start id 1; later calls in the tests raise the id, as further starts
        // would.
        service.startCommand(0, 1);
        return service;
    }

    private void waitForMode(int mode) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s in all, each one running queued ServerAction
        // starts and posted main-thread work.
        for (int i = 0; i < 400 && VpnEnvironment.mode != mode; i++) {
            AppServers.runConsults(app);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // On a timeout the failure message lists every logged lmsg, showing how far the connection
        // got.
        assertEquals(sent("addLog", "lmsg").toString(), mode, VpnEnvironment.mode);
    }

    private List<String> sent(String action, String extra) {
        List<String> found = new ArrayList<>();
        for (Intent intent : List.copyOf(shadowOf(app).getBroadcastIntents())) {
            // With extra null each match adds the action name itself, so the list's size counts
            // the broadcasts.
            if (action.equals(intent.getAction())) found.add(extra == null ? action : intent.getStringExtra(extra));
        }
        return found;
    }

    @Test
    public void startConnectsReconnectsAndStops() throws Exception {
        try (AppServers servers = AppServers.start()) {
            choose(2);
            ServiceController<ServicoVpn> service = start();
            // vpnOn has already been sent when startCommand returns, before mode reaches 3.
            assertTrue(sent("vpnOn", null).size() == 1);
            waitForMode(3);
            assertEquals("us1.tlstunnel.app", VpnEnvironment.connectedHost);
            assertTrue(VpnEnvironment.enabled);
            // The foreground notification uses id 1, and the renewal reminder below uses id 2.
            assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());

            // A reconnect counts as another start: vpnOn rises to 2 and the session reaches mode 3
            // again.
            service.withIntent(new Intent(app, ServicoVpn.class).setAction("reconnect")).startCommand(0, 2);
            assertEquals(2, sent("vpnOn", null).size());
            waitForMode(3);

            // The stopVpn broadcast leaves mode at 4 and makes the service stop itself. Only
            // destroy brings mode to 0 and sends vpnOff, once.
            app.sendBroadcast(new Intent("stopVpn").setPackage(app.getPackageName()));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(4, VpnEnvironment.mode);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
            assertEquals(0, VpnEnvironment.mode);
            assertEquals(1, sent("vpnOff", null).size());
        }
    }

    @Test
    public void theConnectionSendsItsPayloadToTheCustomUdpPort() throws Exception {
        try (AppServers servers = AppServers.start("--port", "18080")) {
            // With port entry 4, the custom cport applies. The first reported request shows the
            // payload's [host] and [port] filled with the server and 18080.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("server", 1).putInt("port", 4)
                    .putString("cport", "18080").putBoolean("tcpproto", false).putBoolean("upayload", true)
                    .putString("payload", "CONNECT [host]:[port] HTTP/1.1\r\n\r\n").commit();
            start();
            waitForMode(3);
            assertEquals("br1.tlstunnel.app", VpnEnvironment.connectedHost);
            for (int i = 0; i < 200 && servers.requests.isEmpty(); i++) Thread.sleep(10);
            // The replacement reports the host, then the payload's first line without its CRLF.
            assertEquals("br1.tlstunnel.app CONNECT br1.tlstunnel.app:18080 HTTP/1.1", servers.requests.get(0));
        }
    }

    @Test
    public void theAutomaticChoiceTakesTheLeastLoadedServer() throws Exception {
        try (AppServers servers = AppServers.start()) {
            choose(0);
            List<Socket> sessions = new ArrayList<>();
            // Opens 250 sessions on each of two servers, 500 in all, so the third server carries
            // the lowest load when choice 0 compares them.
            for (int i = 0; i < 250; i++) {
                sessions.add(new Socket("br1.tlstunnel.app", 8080));
                sessions.add(new Socket("de1.tlstunnel.app", 8080));
            }
            start();
            waitForMode(3);
            assertEquals("us1.tlstunnel.app", VpnEnvironment.connectedHost);
            // Closed only after the assertion, so the load stays in place until the choice has
            // been made.
            for (Socket session : sessions) session.close();
        }
    }

    @Test
    public void aPrivateServerConnectsWithoutRenewableTime() throws Exception {
        try (AppServers servers = AppServers.start("--port", "18080")) {
            // pserver with its own host and port bypasses the list, connecting to the replacement
            // on 18080 on the local host.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pserver", true)
                    .putString("sshhost", "127.0.0.1").putString("sshport", "18080").commit();
            start();
            waitForMode(3);
            assertEquals("127.0.0.1", VpnEnvironment.connectedHost);
            // For the private server, enabled ends false, unlike the list servers in the first
            // test.
            assertFalse(VpnEnvironment.enabled);
        }
    }

    @Test
    public void theTunnelTakesTheConnectionSettings() throws Exception {
        try (AppServers servers = AppServers.start()) {
            choose(1);
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dnsPmry", "9.9.9.9")
                    .putBoolean("tunipv6", true).putBoolean("tunipv6only_", true).putBoolean("intranet", true).commit();
            // appfilter_mode false makes the checked apps the only ones allowed through the VPN.
            filterScreen().edit().putBoolean("appfilter", true).putBoolean("appfilter_mode", false)
                    .putStringSet("checkedapps", Set.of("org.example.browser")).commit();
            start();
            waitForMode(3);
            ShadowVpnServiceBuilder tunnel = ShadowVpnServiceBuilder.last;
            assertEquals(Arrays.asList("9.9.9.9", "1.1.1.1"), tunnel.dnsServers);
            // IPv6 only: the IPv6 route alone.
            assertEquals(Arrays.asList("::/0"), tunnel.routes);
            assertTrue(tunnel.excludedRoutes.toString(), tunnel.excludedRoutes.contains("192.168.0.0/16"));
            // Only the chosen app uses the VPN.
            assertEquals(Arrays.asList("org.example.browser"), tunnel.allowedApps);
            assertTrue(tunnel.disallowedApps.isEmpty());
        }
    }

    @Test
    public void theAppFiltersDefaultModeLeavesTheChosenAppsOut() throws Exception {
        try (AppServers servers = AppServers.start()) {
            choose(1);
            // Without appfilter_mode, the checked apps are left out and the app's own package is
            // disallowed with them.
            filterScreen().edit().putBoolean("appfilter", true)
                    .putStringSet("checkedapps", Set.of("org.example.browser")).commit();
            start();
            waitForMode(3);
            ShadowVpnServiceBuilder tunnel = ShadowVpnServiceBuilder.last;
            assertEquals(Arrays.asList("0.0.0.0/0"), tunnel.routes);
            assertTrue(tunnel.excludedRoutes.isEmpty());
            assertTrue(tunnel.allowedApps.isEmpty());
            // Compared as sets, since the order of the disallow calls is not asserted.
            assertEquals(Set.of(app.getPackageName(), "org.example.browser"), Set.copyOf(tunnel.disallowedApps));
        }
    }

    @Test
    public void aTimeLeftReplyRemindsToRenewOnThatServer() throws Exception {
        try (AppServers servers = AppServers.start()) {
            choose(1);
            ServiceController<ServicoVpn> service = start();
            waitForMode(3);
            // A reply to a consult of the connected server, as ServerConnectThread2 sends it.
            long before = System.currentTimeMillis();
            // Only the effects are asserted: lastCheckTime lands at least ten minutes after
            // before, lowTimeLeft is set and a renew timer is scheduled.
            app.sendBroadcast(new Intent("SERVERRPL").putExtra("RPL", "br1.tlstunnel.app:1:STATUS:10:1440:0:500:1")
                    .putExtra("cId", 5).putExtra("cTp", 2).setPackage(app.getPackageName()));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(VpnEnvironment.lastCheckTime >= before + 10 * 60000L);
            assertTrue(service.get().lowTimeLeft);
            assertNotNull(service.get().renewTimer);
            // Granted before the task runs, so the reminder's notification gets posted.
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // What the reminder's timer runs once the time has come.
            new RenewalTask(service.get(), "br1.tlstunnel.app", PreferenceManager.getDefaultSharedPreferences(app)).run();
            // Id 2 is the reminder, on the tlsipt channel that AppTest finds at high importance.
            Notification reminder = shadowOf(service.get().getNotificationManager()).getNotification(2);
            assertEquals("tlsipt", reminder.getChannelId());
            // Tapping the reminder opens Renew, with the server host carried in serverh.
            Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(Renew.class.getName(), open.getComponent().getClassName());
            assertEquals("br1.tlstunnel.app", open.getStringExtra("serverh"));
        }
    }

    @Test
    public void aStartWithoutTheVpnConsentStopsWithoutAConnection() {
        // While revoked is set, establish returns null; finally clears the static flag for the
        // tests that follow.
        ShadowVpnServiceBuilder.revoked = true;
        try {
            ServiceController<ServicoVpn> service = start();
            assertTrue(sent("vpnOn", null).isEmpty());
            // No VpnConnection is kept, and the service stops itself.
            assertEquals(null, service.get().vpnConnection);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        } finally {
            ShadowVpnServiceBuilder.revoked = false;
        }
    }

    @Test
    public void aReminderDueLaterMovesToANewTimerAndStopsTheOld() {
        ServicoVpn service = Robolectric.buildService(ServicoVpn.class).create().get();
        // This timer is placed on the service so the test can check that the task cancels it.
        Timer old = new Timer();
        service.renewTimer = old;
        VpnEnvironment.mode = 3;
        VpnEnvironment.connectedHost = "br1.tlstunnel.app";
        // lastCheckTime 20 minutes ahead means the reminder is not due yet, so the task moves to a
        // new timer.
        VpnEnvironment.lastCheckTime = System.currentTimeMillis() + 20 * 60000L;
        new RenewalTask(service, "br1.tlstunnel.app", PreferenceManager.getDefaultSharedPreferences(app)).run();
        assertNotSame(old, service.renewTimer);
        service.renewTimer.cancel();
        // Timer.schedule throws IllegalStateException on a cancelled timer, which proves the old
        // timer was cancelled.
        assertThrows(IllegalStateException.class, () -> old.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000L));
    }

    @Test
    public void anUnreachableServerEndsInTheFailurePath() throws Exception {
        // de1 does not run.
        try (AppServers servers = AppServers.start("br1.tlstunnel.app", "us1.tlstunnel.app")) {
            // Choice 3 is the server left out of the replacement above, so the connection fails,
            // logs the failure and ends at mode 4.
            choose(3);
            ServiceController<ServicoVpn> service = start();
            waitForMode(4);
            assertTrue(sent("addLog", "lmsg").toString(), sent("addLog", "lmsg").contains("Falha ao conectar em de1.tlstunnel.app:8080"));
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
        }
    }

    @Test
    public void aStartWhileASessionRunsStartsNoSecond() throws Exception {
        try (AppServers servers = AppServers.start()) {
            choose(1);
            ServiceController<ServicoVpn> service = start();
            // Kept so its loop can be run later, after a reconnect has replaced it.
            VpnConnection first = service.get().vpnConnection;
            // A second plain start while a session runs sends no new vpnOn.
            service.startCommand(0, 2);
            assertEquals(1, sent("vpnOn", null).size());
            // A reconnect while connecting replaces the attempt and still connects.
            service.withIntent(new Intent(app, ServicoVpn.class).setAction("reconnect")).startCommand(0, 3);
            assertEquals(2, sent("vpnOn", null).size());
            waitForMode(3);
            // A stop while connecting tears the session down as well.
            VpnEnvironment.mode = 1;
            service.withIntent(new Intent(app, ServicoVpn.class).setAction("stopVpn")).startCommand(0, 4);
            assertEquals(4, VpnEnvironment.mode);
            service.destroy();
            // The connection the reconnect let go of, should its loop begin only now, leaves the state alone.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendTask(first, null, 10));
            assertEquals(0, VpnEnvironment.mode);
        }
    }
}
