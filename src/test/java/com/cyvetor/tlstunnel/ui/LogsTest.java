/*
 * Checks how MainActivity's log screen and its bottom-bar badge handle addLog broadcasts. A line
 * logged while another screen is showing raises the badge. Opening the log screen hides the badge
 * and sets VpnEnvironment.logsVisible, and later lines reach both the shared static
 * VpnEnvironment.logs list and the screen's adapter. Clearing leaves only the header lines.
 */
package com.cyvetor.tlstunnel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogsTest {

    @Test
    public void logShowsNewLinesClearsToTheHeaderAndResetsTheBadge() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String pkg = activity.getPackageName();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        // The message arrives while the main screen is showing, so the log item gets a visible
        // badge.
        activity.sendBroadcast(new Intent("addLog").putExtra("lmsg", "away").setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getBadge(R.id.logs).isVisible());

        bar.setSelectedItemId(R.id.logs);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bar.getBadge(R.id.logs).isVisible());
        assertTrue(VpnEnvironment.logsVisible);
        // Each stored line is a bracketed prefix, then a space and the message.
        assertTrue(VpnEnvironment.logs.get(VpnEnvironment.logs.size() - 1).toString().endsWith("] away"));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Logs logs = (Logs) host.getChildFragmentManager().getPrimaryNavigationFragment();

        activity.sendBroadcast(new Intent("addLog").putExtra("lmsg", "Conectado").setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        String last = VpnEnvironment.logs.get(VpnEnvironment.logs.size() - 1).toString();
        assertTrue(last, last.endsWith("] Conectado"));
        // The adapter shows every line held in VpnEnvironment.logs.
        assertEquals(VpnEnvironment.logs.size(), logs.logsAdapter.getItemCount());

        // Clearing drops the logged lines and writes the header again, whose third line names the
        // Zstandard version.
        logs.ic_clearLog.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VpnEnvironment.logs.get(0).toString().endsWith("] TLS Tunnel 516"));
        assertTrue(VpnEnvironment.logs.get(2).toString().contains("Zstandard v1."));
        for (CharSequence line : VpnEnvironment.logs) {
            assertFalse(line.toString().endsWith("Conectado"));
        }
    }
}
