/*
 * Drives the settings screen reached from MainActivity's bottom navigation. The open helper
 * selects the tab, idles, then walks through the navigation host and TTSettings' child fragment
 * manager to the preference fragment. Tests fire preference change listeners directly and check
 * the effects on night mode, app locales, the DNS default, the IPv6 switches and broadcasts. Other
 * tests click preferences that start system settings or open the app filter list. VpnEnvironment
 * holds static state shared with the app, so the test restores its mode to 0.
 */
package com.cyvetor.tlstunnel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import unnamed.AppFilterFragment;
import unnamed.AppListAdapter;
import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TTSettingsTest {

    /**
     * Selecting the tab starts a navigation that completes only once the main looper idles. The
     * preference fragment sits in TTSettings' own container.
     */
    private static TTSettings.SettingsPrefsFragment open(MainActivity activity) {
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        bar.setSelectedItemId(R.id.proxyhost);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        TTSettings settings = (TTSettings) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (TTSettings.SettingsPrefsFragment) settings.getChildFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void preferencesDoWhatTheirListenerSays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TTSettings.SettingsPrefsFragment prefs = open(activity);

        SwitchPreference dark = prefs.findPreference("dmode");
        // callChangeListener runs the listener without going through the switch itself.
        dark.callChangeListener(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(VpnEnvironment.darkMode);

        prefs.findPreference("language").callChangeListener("es");
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        prefs.findPreference("language").callChangeListener("system");
        // The system choice empties the app locale list.
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());

        EditTextPreference dns = prefs.findPreference("dnsPmry");
        dns.callChangeListener("  ");
        assertEquals("8.8.8.8", dns.getText());
        assertEquals("8.8.8.8", dns.getSummary().toString());

        // A connection runs; after a fresh start it is to a list server.
        VpnEnvironment.mode = 1;
        SwitchPreference ipv6Only = prefs.findPreference("tunipv6only_");
        SwitchPreference ipv6 = prefs.findPreference("tunipv6");
        // Both switches start on, then IPv6 is turned off. The IPv6-only switch must go off with
        // it, and because a connection is marked running, a reconnect broadcast goes out.
        ipv6.setChecked(true);
        ipv6Only.setChecked(true);
        ipv6.callChangeListener(false);
        assertFalse(ipv6Only.isChecked());
        boolean reconnect = false;
        for (Intent sent : List.copyOf(shadowOf(activity.getApplication()).getBroadcastIntents())) {
            reconnect |= "reconnect".equals(sent.getAction());
        }
        assertTrue(reconnect);
        // Resets the shared static so later code sees no running connection.
        VpnEnvironment.mode = 0;

        Preference system = prefs.findPreference("ssettings");
        system.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details page targets the app's own package.
        assertEquals("package:com.cyvetor.tlstunnel", details.getData().toString());
    }

    @Test
    public void aRecreatedScreenShowsOneSettingsList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        open(controller.get());
        // Recreating restores the fragments. The count of one checks that no second preference
        // fragment was added on top of the restored one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        TTSettings settings = (TTSettings) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(1, settings.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void appFilterListsNetworkAppsAndStoresTheChosenOnes() throws Exception {
        // One package requests INTERNET and the other requests nothing, so only the first should
        // be listed.
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.requestedPermissions = new String[]{"android.permission.INTERNET"};
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        PackageInfo offline = new PackageInfo();
        offline.packageName = "org.example.notes";
        offline.applicationInfo = new ApplicationInfo();
        offline.applicationInfo.packageName = offline.packageName;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).installPackage(browser);
        shadowOf(activity.getPackageManager()).installPackage(offline);

        TTSettings.SettingsPrefsFragment prefs = open(activity);
        prefs.findPreference("appfilter").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppFilterFragment filter = (AppFilterFragment) prefs.getParentFragmentManager()
                .findFragmentByTag(activity.getString(R.string.appfilter));
        // The list adapter is set later, so this polls up to 100 rounds of about 20 ms until it
        // appears.
        for (int i = 0; i < 100 && filter.appfilter_applist.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AppListAdapter apps = (AppListAdapter) filter.appfilter_applist.getAdapter();
        assertEquals(1, apps.getItemCount());
        assertEquals("org.example.browser", apps.apps.get(0).applicationInfo.packageName);

        // Measuring and laying out the list creates its row views, so the first row can be
        // clicked.
        filter.appfilter_applist.measure(0, 0);
        filter.appfilter_applist.layout(0, 0, 1000, 1000);
        filter.appfilter_applist.getChildAt(0).performClick();
        // Clicking the row adds its package to the checkedapps set in the filter's preferences.
        assertTrue(filter.getPrefs().getStringSet("checkedapps", null).contains("org.example.browser"));
    }
}
