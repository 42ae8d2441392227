/*
 * Drives the server-action service under Robolectric against local test servers from AppServers,
 * which record the raw requests they receive. Each test first commits connection preferences,
 * starts the servers and sends a status consult through consultBr1. It then checks the SERVERRPL
 * broadcast that comes back, the request the server recorded, or the count of open sockets. The
 * preferences are written with commit so they are stored before the service reads them. The
 * servers are closed by try-with-resources, which is what lets the last test make a second consult
 * against a port nobody listens on.
 */
package com.cyvetor.tlstunnel.services.serveraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.host.AppServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerActionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A status consult (cTp 1) of br1, the first listed server; its reply. */
    private Intent consultBr1() throws InterruptedException {
        Intent consult = new Intent("CONSULTSTATUS", null, app, ServerAction.class)
                .putExtra("cTp", 1).putExtra("cId", 7).putExtra("srv", "br1.tlstunnel.app");
        Robolectric.buildService(ServerAction.class, consult).create().startCommand(0, 1);
        // The reply arrives asynchronously, so this polls every 50 ms for up to 200 rounds, about
        // 10 s, and returns null if no SERVERRPL broadcast has appeared by then.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            // Scans a copy of the broadcast list and returns the first SERVERRPL found, so an
            // older reply still in the list wins over a newer one; a test that consults twice must
            // clear the list in between.
            for (Intent sent : List.copyOf(shadowOf(app).getBroadcastIntents())) {
                if ("SERVERRPL".equals(sent.getAction())) return sent;
            }
        }
        return null;
    }

    @Test
    public void statusConsultGetsTheServersReply() throws Exception {
        // Port choice 3 is "T 8080" in the shipped list.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        try (AppServers servers = AppServers.start()) {
            Intent reply = consultBr1();
            assertNotNull(reply);
            assertEquals("br1.tlstunnel.app:1:STATUS:0:1440:0:500:1", reply.getStringExtra("RPL"));
            assertEquals(7, reply.getIntExtra("cId", 0));
            assertEquals(1, reply.getIntExtra("cTp", 0));
            // With no payload in the settings, the recorded request has the server name followed
            // directly by the TLSATIME request.
            assertTrue(servers.requests.toString(), servers.requests.get(0).startsWith("br1.tlstunnel.app TLSATIME:"));
        }
    }

    /** The sockets this process holds open (Linux lists them under /proc/self/fd). */
    private static int openSockets() throws Exception {
        // Counts the descriptors whose link target begins with socket:; one closed between the
        // listing and the link read throws and is skipped.
        int count = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(fd.toPath()).toString().startsWith("socket:")) count++;
            } catch (Exception closedMeanwhile) {
            }
        }
        return count;
    }

    @Test
    public void anAnsweredConsultClosesItsSocket() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        try (AppServers servers = AppServers.start()) {
            // The count is taken after the servers start, so their own sockets are in both counts
            // and only the consult's socket can make a difference.
            int before = openSockets();
            assertNotNull(consultBr1());
            int after = openSockets();
            // The socket may close a little after the reply is broadcast, so this re-counts every
            // 50 ms for up to 40 rounds, about 2 s, before comparing.
            for (int i = 0; i < 40 && after > before; i++) {
                Thread.sleep(50);
                after = openSockets();
            }
            assertEquals(before, after);
        }
    }

    @Test
    public void aConsultCarriesTheConnectionSettingsPayload() throws Exception {
        // The payload set in the connection settings goes ahead of the request, [host] filled in.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3)
                .putBoolean("upayload", true).putString("payload", "CONNECT [host] ").commit();
        try (AppServers servers = AppServers.start()) {
            assertNotNull(consultBr1());
            // The stored payload, with [host] replaced by the consulted server and its trailing
            // space kept, sits between the leading server name and TLSATIME.
            assertTrue(servers.requests.toString(), servers.requests.get(0).startsWith("br1.tlstunnel.app CONNECT br1.tlstunnel.app TLSATIME:"));
        }
    }

    @Test
    public void aCustomPortIsAskedWholeAndUnreachableOnesReplyEmpty() throws Exception {
        // The port dialog's last choice, "Personalizada", with its number.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 4).putString("cport", "18080").commit();
        // The servers listen on the same custom number, so this consult reaches them and gets a
        // STATUS reply.
        try (AppServers servers = AppServers.start("--port", "18080")) {
            assertTrue(consultBr1().getStringExtra("RPL").startsWith("br1.tlstunnel.app:1:STATUS:"));
        }
        // The first reply would otherwise still be the first SERVERRPL match in consultBr1, so the
        // list is cleared before the second consult.
        shadowOf(app).clearBroadcastIntents();
        // With the servers closed nothing answers on that port, and the reply keeps the same
        // prefix with nothing after it.
        assertEquals("br1.tlstunnel.app:1:", consultBr1().getStringExtra("RPL"));
    }
}
