/*
 * Checks, under Robolectric, what the application object does when the process starts. It sets the
 * default night mode and the shared dark-mode flag from the stored preference, creates two
 * notification channels, marks the shared environment as loaded with itself as context, and sets
 * the JVM's DNS cache lifetime. The second test stores dark mode and an older version, then calls
 * onCreate again to see a stale channel removed and both channels rebuilt.
 */
package com.cyvetor.tlstunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsFromTheManifestAndPreparesTheProcess() {
        // Robolectric builds the application the manifest declares before each test, so this cast
        // holds only while the manifest names App.
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(VpnEnvironment.darkMode);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT and 4 is IMPORTANCE_HIGH.
        assertEquals(3, manager.getNotificationChannel("tlsdft").getImportance());
        assertEquals(4, manager.getNotificationChannel("tlsipt").getImportance());
        assertTrue(VpnEnvironment.loaded);
        assertSame(app, VpnEnvironment.appContext);
        // Security properties are strings, so the lifetime is compared as text: 14400 seconds,
        // that is four hours.
        assertEquals("14400", java.security.Security.getProperty("networkaddress.cache.ttl"));
    }

    @Test
    public void darkModeAndAnOlderVersionRebuildTheChannels() {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("old", "Old", 2));
        // commit writes synchronously, so both values are in place before the second onCreate
        // reads them.
        app.getPreferences().edit().putBoolean("dmode", true).putInt("cyvetorVersion", 459).commit();

        app.onCreate();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(VpnEnvironment.darkMode);
        // The channel created above is gone, so the rebuild deletes existing channels rather than
        // only adding the two.
        assertNull(manager.getNotificationChannel("old"));
        assertNotNull(manager.getNotificationChannel("tlsdft"));
        assertNotNull(manager.getNotificationChannel("tlsipt"));
    }
}
