/*
 * Runs the launch test as a standalone program. main hands Start.launch to JUnitCore, prints any
 * failure traces and exits with 0 or 1. launch starts the server replacement, builds MainActivity,
 * runs the server-list services that were started, and waits for replies. It then prints the
 * requests the servers received, every visible non-empty text and the bottom bar's titles, and
 * draws the decor view into a 1080 by 2160 PNG. Native graphics mode lets that drawing produce
 * real pixels.
 */
package com.cyvetor.tlstunnel.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetor.tlstunnel.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: Robolectric, the host here, starts the program the way Android does (App,
 * then the launcher activity), beside the server replacement, and goes no further. It prints the
 * requests the servers got, the texts of the screen it shows, and writes a picture of it to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Request.method runs only this one test method, still under the Robolectric runner named
        // on the class.
        Result result = new JUnitCore().run(Request.method(Start.class, "launch"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits with status 1 on any failure, so a calling script can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        try (AppServers servers = AppServers.start()) {
            show(servers);
        }
    }

    private void show(AppServers servers) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The services it starts run, as on a device: the server list requests reach the servers.
        AppServers.runConsults(activity.getApplication());
        // A fixed one-second wait gives the consults' network replies time to arrive before the
        // looper is drained again.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Server requests:");
        servers.requests.forEach(request -> System.out.println("  " + request));
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        printTexts(root);
        BottomNavigationView bar = activity.findViewById(com.cyvetor.tlstunnel.R.id.navigation);
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  [bottom bar] " + menu.getItem(i).getTitle());
        }

        // EXACTLY specs make the view tree take exactly the bitmap's size before layout and draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        File picture = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, parent before children, printing only texts that are not empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
