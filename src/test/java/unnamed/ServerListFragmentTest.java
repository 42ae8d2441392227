/*
 * Opens ServerListFragment as a sheet over an Aviso host. It checks the rows built from
 * R.array.servidores, what a tap on a row stores and broadcasts, and how per-server status from
 * AppServers marks a row online or offline. Both tests poll the main looper with short sleeps,
 * because the rows and the status checks fill in asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.host.AppServers;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerListFragmentTest {

    @Test
    public void sheetListsTheServersAndStoresTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Aviso host = Robolectric.buildActivity(Aviso.class, new Intent(app, Aviso.class)
                .putExtra("atype", "atmsgonly")).setup().get();
        ServerListFragment sheet = new ServerListFragment();
        sheet.show(host.getSupportFragmentManager(), "servers");
        // Waits up to 100 rounds of 20 ms until the adapter exists and holds at least one row.
        for (int i = 0; i < 100 && (sheet.serverListAdapter == null || sheet.serverListAdapter.servers.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String[] shipped = app.getResources().getStringArray(R.array.servidores);
        // The adapter holds one item fewer than the array, so one array entry does not become a
        // row. The first row uses the br string and the fl_brc flag.
        assertEquals(shipped.length - 1, sheet.serverListAdapter.servers.size());
        ServerItem first = (ServerItem) sheet.serverListAdapter.servers.get(0);
        assertEquals(app.getString(R.string.br), first.description);
        assertEquals(R.drawable.fl_brc, first.flagId);

        // Measuring and laying out the list creates its row views, so getChildAt(1) returns the
        // second row to tap.
        sheet.serverList.measure(0, 0);
        sheet.serverList.layout(0, 0, 1000, 2000);
        sheet.serverList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping the second row stores 2 under server and false under pserver, sends a
        // restoreHome broadcast and dismisses the sheet.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("server", 0));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pserver", true));
        boolean restored = false;
        for (Intent sent : List.copyOf(shadowOf(app).getBroadcastIntents())) {
            restored |= "restoreHome".equals(sent.getAction());
        }
        assertTrue(restored);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void sheetShowsEachServersStatusAndMarksAnUnreachableOneOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        // de1 does not run.
        try (AppServers servers = AppServers.start("br1.tlstunnel.app", "us1.tlstunnel.app")) {
            Aviso host = Robolectric.buildActivity(Aviso.class, new Intent(app, Aviso.class)
                    .putExtra("atype", "atmsgonly")).setup().get();
            ServerListFragment sheet = new ServerListFragment();
            sheet.show(host.getSupportFragmentManager(), "servers");
            ServerItem de1 = null;
            // Each of up to 200 rounds runs AppServers.runConsults, idles, sleeps 25 ms, and once
            // there are three rows takes the third as de1. The loop ends when de1 is marked
            // offline and pendingServers holds at least two entries.
            for (int i = 0; i < 200 && (de1 == null || !de1.offline || sheet.pendingServers.size() < 2); i++) {
                AppServers.runConsults(app);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
                if (sheet.serverListAdapter != null && sheet.serverListAdapter.servers.size() == 3) {
                    de1 = (ServerItem) sheet.serverListAdapter.servers.get(2);
                }
            }
            ServerItem br1 = (ServerItem) sheet.serverListAdapter.servers.get(0);
            assertFalse(br1.offline);
            // The reachable br1 gets loadStatus 1, and the same value is saved under
            // br1.tlstunnel.app-status.
            assertEquals(1, br1.loadStatus);
            assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("br1.tlstunnel.app-status", 0));
            assertTrue(de1.offline);
        }
    }
}
