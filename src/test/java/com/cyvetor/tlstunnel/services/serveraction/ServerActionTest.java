package com.cyvetor.tlstunnel.services.serveraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ServerActionTest {

    @Test
    public void aConsultCarriesTheConnectionSettingsPayload() throws Exception {
        // The payload set in the connection settings goes ahead of the request, [host] filled in.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("upayload", true).putString("payload", "CONNECT [host] ").commit();
        statusConsultGetsTheServersReply();
    }

    @Test
    public void statusConsultGetsTheServersReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port choice 3 is "T 8080" in the shipped list.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        String payload = PreferenceManager.getDefaultSharedPreferences(app).getBoolean("upayload", false)
                ? "CONNECT " + InetAddress.getLoopbackAddress().getHostAddress() + " " : "";
        AtomicReference<String> request = new AtomicReference<>();
        try (ServerSocket server = new ServerSocket(8080, 1, InetAddress.getLoopbackAddress())) {
            Thread answer = new Thread(() -> {
                try (Socket client = server.accept()) {
                    request.set(new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine());
                    OutputStream out = client.getOutputStream();
                    out.write("ATIME:120\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            answer.start();

            Intent consult = new Intent("CONSULTSTATUS", null, app, ServerAction.class)
                    .putExtra("cTp", 1).putExtra("cId", 7).putExtra("srv", server.getInetAddress().getHostAddress());
            Robolectric.buildService(ServerAction.class, consult).create().startCommand(0, 1);

            Intent reply = null;
            for (int i = 0; i < 200 && reply == null; i++) {
                Thread.sleep(50);
                for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                    if ("SERVERRPL".equals(sent.getAction())) {
                        reply = sent;
                    }
                }
            }
            assertNotNull(reply);
            assertTrue(request.get(), request.get().startsWith(payload + "TLSATIME:"));
            assertEquals(server.getInetAddress().getHostAddress() + ":-1:ATIME:120", reply.getStringExtra("RPL"));
            assertEquals(7, reply.getIntExtra("cId", 0));
            assertEquals(1, reply.getIntExtra("cTp", 0));
        }
    }
}
