package com.cyvetor.tlstunnel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import unnamed.RenewalTask;
import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicoVpnTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        VpnEnvironment.mode = 0;
    }

    /** The private server setting points the connection at a server on this machine. */
    private void usePrivateServer(int port) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pserver", true)
                .putString("sshhost", "127.0.0.1").putString("sshport", String.valueOf(port)).commit();
    }

    private void waitForMode(int mode) throws InterruptedException {
        for (int i = 0; i < 200 && VpnEnvironment.mode != mode; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(sent("addLog", "lmsg").toString(), mode, VpnEnvironment.mode);
    }

    private List<String> sent(String action, String extra) {
        List<String> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) found.add(extra == null ? action : intent.getStringExtra(extra));
        }
        return found;
    }

    @Test
    public void startConnectsReconnectsAndStops() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            usePrivateServer(server.getLocalPort());
            ServiceController<ServicoVpn> service = Robolectric.buildService(ServicoVpn.class).create();
            service.startCommand(0, 1);
            assertTrue(sent("vpnOn", null).size() == 1);
            waitForMode(3);
            assertEquals("127.0.0.1", VpnEnvironment.lastData);
            assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());

            service.withIntent(new Intent(app, ServicoVpn.class).setAction("reconnect")).startCommand(0, 2);
            assertEquals(2, sent("vpnOn", null).size());
            waitForMode(3);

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
    public void timeLeftRemindsToRenewOnThatServer() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            usePrivateServer(server.getLocalPort());
            ServiceController<ServicoVpn> service = Robolectric.buildService(ServicoVpn.class).create();
            service.startCommand(0, 1);
            waitForMode(3);
            VpnEnvironment.lastCheckTime = System.currentTimeMillis() + 10 * 60000L;
            app.sendBroadcast(new Intent("timeLeft").putExtra("serverhost", "127.0.0.1").putExtra("mLeft", 10).setPackage(app.getPackageName()));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertNotNull(service.get().renewTimer);
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // What the reminder's timer runs once the time has come.
            new RenewalTask(service.get(), "127.0.0.1", PreferenceManager.getDefaultSharedPreferences(app)).run();
            Notification reminder = shadowOf(service.get().getNotificationManager()).getNotification(2);
            assertEquals("tlsipt", reminder.getChannelId());
            Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(Renew.class.getName(), open.getComponent().getClassName());
            assertEquals("127.0.0.1", open.getStringExtra("serverh"));
        }
    }

    @Test
    public void unreachableServerEndsInTheFailurePath() throws Exception {
        int closedPort;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = probe.getLocalPort();
        }
        usePrivateServer(closedPort);
        ServiceController<ServicoVpn> service = Robolectric.buildService(ServicoVpn.class).create();
        service.startCommand(0, 1);
        waitForMode(4);
        assertTrue(sent("addLog", "lmsg").toString(), sent("addLog", "lmsg").contains("Falha ao conectar em 127.0.0.1:" + closedPort));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aStartWhileASessionRunsStartsNoSecond() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            usePrivateServer(server.getLocalPort());
            ServiceController<ServicoVpn> service = Robolectric.buildService(ServicoVpn.class).create();
            service.startCommand(0, 1);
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
        }
    }
}
