/*
 * Drives MainActivity through Robolectric's activity controller. The tests cover the startup
 * screen, version migration of the default preferences, the reactions to the app's local
 * broadcasts, navigation after recreation, the language choice, the server list requests and the
 * stored end of the review flow. Broadcasts and navigation are posted to the main looper, so most
 * steps drain it with idle before asserting. Results are read back from the static fields of
 * VpnEnvironment and from the preferences.
 */
package com.cyvetor.tlstunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.host.AppServers;
import com.cyvetor.tlstunnel.ui.About;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstOpenShowsTheStartupScreenAndTheBottomBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main thread during setup, so the navigation graph has
        // reached its first destination.
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(R.id.startup, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof About);
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        assertEquals(4, bar.getMenu().size());
        // The first log entry names the running version, 516, the same number the migration test
        // expects to find stored.
        assertTrue(VpnEnvironment.logs.get(0).toString().contains("TLS Tunnel 516"));
        // The default true is not returned, so the first open has written firstopen as false.
        assertEquals(false, activity.getAppPreferences().getBoolean("firstopen", true));
    }

    @Test
    public void olderVersionsAreMigratedAndTooOldOnesWiped() {
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager
                .getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
        // A stored version of 200 gets its settings wiped, while 300 below keeps them, so the
        // cut-off lies between the two. Both cases end with 516 stored.
        prefs.edit().putInt("cyvetorVersion", 200).putString("payload", "x").putBoolean("firstopen", false).commit();
        MainActivity wiped = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(516, prefs.getInt("cyvetorVersion", 0));
        assertEquals("", prefs.getString("payload", ""));
        NavHostFragment host = (NavHostFragment) wiped.getSupportFragmentManager().findFragmentById(R.id.container);
        // The startup destination comes back even though firstopen was stored as false before the
        // wipe.
        assertEquals(R.id.startup, host.getNavController().getCurrentDestination().getId());

        prefs.edit().putInt("cyvetorVersion", 300).putString("payload", "x").commit();
        // Only this start's effect on the preferences is checked, so the controller is not kept.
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
        // Zeroed so the badge counts only the two broadcasts sent by this test.
        VpnEnvironment.logBadgeCount = 0;
        int lines = VpnEnvironment.logs.size();
        // setPackage keeps the broadcast within this app's own package.
        activity.sendBroadcast(new android.content.Intent("addLog").putExtra("lmsg", "Conectado").setPackage(pkg));
        // A sender that stored its line itself (Renew) sends none.
        activity.sendBroadcast(new android.content.Intent("addLog").setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        // Both broadcasts raise the badge, to 2, but only the one carrying lmsg appends a line, so
        // the log grows by one.
        assertEquals(2, bar.getBadge(R.id.logs).getNumber());
        assertEquals(lines + 1, VpnEnvironment.logs.size());
        // The stored line ends with the message after a closing bracket, so a bracketed prefix
        // comes before it.
        assertTrue(VpnEnvironment.logs.get(lines).toString().endsWith("] Conectado"));

        // A message for the user comes up as a snackbar.
        activity.sendBroadcast(new android.content.Intent("ssb").putExtra("msg", "Lista atualizada").putExtra("dur", 5000).setPackage(pkg));
        // dur is sent as 5000, but only the snackbar's text is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View snackText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Lista atualizada", ((android.widget.TextView) snackText).getText().toString());

        // The restore question, and its answer, put the connection settings back.
        activity.getAppPreferences().edit().putString("payload", "GET / HTTP/1.1").commit();
        // A non-empty payload was stored just before, so the positive answer visibly resets it.
        activity.sendBroadcast(new android.content.Intent("dialogRestaurar").setPackage(pkg));
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // getLatestDialog returns the dialog shown last, and the positive button agrees to the
        // restore.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default "?" differs from "", so an empty result proves the key was written as empty
        // rather than removed.
        assertEquals("", activity.getAppPreferences().getString("payload", "?"));
    }

    @Test
    public void afterARecreationTheBottomBarStillNavigates() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity, so the new bar must be wired to the new
        // NavController for the selection to navigate.
        controller.recreate();
        BottomNavigationView bar = controller.get().findViewById(R.id.navigation);
        bar.setSelectedItemId(R.id.logs);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(R.id.logs, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void eachOfferedLanguageShipsItsTexts() {
        android.content.res.Resources resources = org.robolectric.RuntimeEnvironment.getApplication().getResources();
        // The offered values are the system default, Portuguese and English, in that order.
        assertEquals(java.util.Arrays.asList("system", "pt", "en"), java.util.Arrays.asList(resources.getStringArray(R.array.idiomas_valores)));
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
                .edit().putString("language", "en").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // What the system does with the app's language, which Robolectric does not: the screen
        // comes back in it.
        org.robolectric.RuntimeEnvironment.setQualifiers(androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // The recreated activity loads its resources with the qualifiers set above.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bar = controller.get().findViewById(R.id.navigation);
        // Item 0 carries the title Home only in the English resources.
        assertEquals("Home", bar.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void theResumeAsksTheServersForTheirLists() throws Exception {
        try (AppServers servers = AppServers.start()) {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Polls up to 200 times at 25 ms, about 5 s in all, each round running the
            // ServerAction starts the activity queued, until six requests arrive.
            for (int i = 0; i < 200 && servers.requests.size() < 6; i++) {
                AppServers.runConsults(org.robolectric.RuntimeEnvironment.getApplication());
                Thread.sleep(25);
            }
            // Both lists, from every list host.
            assertEquals(servers.requests.toString(), 6, servers.requests.size());
            // Passing the full list as the message shows every request received if this exact one
            // is missing.
            assertTrue(servers.requests.toString(), servers.requests.contains("de1.tlstunnel.app SERVERLISTPRO:498:TLS Tunnel:com.cyvetor.tlstunnel.3dUcP:CHECKSUMAQUI:STRRAND::::::"));
        }
    }

    @Test
    public void aFinishedReviewFlowIsNotAskedForAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flag is static, so it is cleared both before and in finally to keep it from leaking
        // into other tests.
        VpnEnvironment.reviewRequested = false;
        try {
            // The review flow's end, as the review library reports it after "evaluate".
            new unnamed.DelegatingCallback(activity, (byte) 15).onComplete(com.google.android.gms.tasks.Tasks.forResult(null));
            // The callback sets both the stored preference and the in-memory flag.
            assertTrue(activity.getAppPreferences().getBoolean("reviewRequested", false));
            assertTrue(VpnEnvironment.reviewRequested);
        } finally {
            VpnEnvironment.reviewRequested = false;
        }
    }
}
