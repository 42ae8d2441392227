package com.cyvetor.tlstunnel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the server replacement (stubs/server/server.py) beside the program, as the host's network
 * would have the app's servers, and keeps the requests it reports.
 */
public final class AppServers implements AutoCloseable {
    private final Process process;
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private AppServers(String... args) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList("python3", "stubs/server/server.py"));
        command.addAll(Arrays.asList(args));
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        if (!"ready".equals(out.readLine())) {
            throw new IOException("the server replacement did not start");
        }
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) requests.add(line);
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** Its servers, or only the named ones; "--port N" chooses the ports. */
    public static AppServers start(String... args) throws IOException {
        return new AppServers(args);
    }

    /**
     * What Android does and Robolectric does not: the consults the app started (ServerAction)
     * run, in one service as on a device.
     */
    public static void runConsults(Application app) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (ServerAction.class.getName().equals(next.getComponent().getClassName())) {
                if (consults == null) consults = Robolectric.buildService(ServerAction.class).create().get();
                consults.onStartCommand(next, 0, 1);
            }
        }
    }

    private static ServerAction consults;

    @Override
    public void close() throws InterruptedException {
        consults = null;
        process.destroy();
        process.waitFor();
    }
}
