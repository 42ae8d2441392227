package com.cyvetor.tlstunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.ui.About;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstOpenShowsTheStartupScreenAndTheBottomBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(R.id.startup, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof About);
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        assertEquals(4, bar.getMenu().size());
        assertTrue(VpnEnvironment.logs.get(0).toString().contains("TLS Tunnel 516"));
        assertEquals(false, activity.getAppPreferences().getBoolean("firstopen", true));
    }

    @Test
    public void olderVersionsAreMigratedAndTooOldOnesWiped() {
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager
                .getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.edit().putInt("cyvetorVersion", 200).putString("payload", "x").putBoolean("firstopen", false).commit();
        MainActivity wiped = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(516, prefs.getInt("cyvetorVersion", 0));
        assertEquals("", prefs.getString("payload", ""));
        NavHostFragment host = (NavHostFragment) wiped.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(R.id.startup, host.getNavController().getCurrentDestination().getId());

        prefs.edit().putInt("cyvetorVersion", 300).putString("payload", "x").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(516, prefs.getInt("cyvetorVersion", 0));
        assertEquals("x", prefs.getString("payload", ""));
    }

    @Test
    public void broadcastsUpdateWhatTheScreenShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String pkg = activity.getPackageName();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);

        // A log line while the logs are away counts on the logs item's badge.
        VpnEnvironment.logsVisible = false;
        VpnEnvironment.logBadgeCount = 0;
        activity.sendBroadcast(new android.content.Intent("addLog").setPackage(pkg));
        activity.sendBroadcast(new android.content.Intent("addLog").setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, bar.getBadge(R.id.logs).getNumber());

        // A message for the user comes up as a snackbar.
        activity.sendBroadcast(new android.content.Intent("ssb").putExtra("msg", "Lista atualizada").putExtra("dur", 5000).setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View snackText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Lista atualizada", ((android.widget.TextView) snackText).getText().toString());

        // The restore question, and its answer, put the connection settings back.
        activity.getAppPreferences().edit().putString("payload", "GET / HTTP/1.1").commit();
        activity.sendBroadcast(new android.content.Intent("dialogRestaurar").setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.getAppPreferences().getString("payload", "?"));
    }
}
