/*
 * Exercises AdState's static ad bookkeeping under Robolectric: starting the ads SDK after consent,
 * the app-open and interstitial caps kept in default SharedPreferences, showing once and then
 * holding off for a cooldown, and the retry budget after a failed banner load. AdState and
 * VpnEnvironment keep this state in shared static fields, so each test first sets the values it
 * depends on. Most tests host the work in an Aviso activity started with atype atmsgonly. They
 * idle the main looper so posted callbacks have run before the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdStateTest {

    @Test
    public void consentStartsTheAdsSdkAndAnnouncesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Aviso activity = Robolectric.buildActivity(Aviso.class,
                new Intent(app, Aviso.class).putExtra("atype", "atmsgonly")).setup().get();
        // Resets these flags so the asserts below see only what checkConsentAndLoad sets.
        AdState.adsReady = false;
        AdState.appOpenLoading = false;

        AdState.checkConsentAndLoad(activity);
        // The SDK's initialization listener is posted to the main looper, so idling is what runs
        // it and completes the start.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(VpnEnvironment.adsAllowed);
        assertTrue(AdState.adsReady);
        assertFalse(AdState.appOpenLoading);
        boolean announced = false;
        // Takes a snapshot of every broadcast sent so far and looks for one with the action
        // admobIniciado.
        for (Intent intent : List.copyOf(shadowOf(app).getBroadcastIntents())) {
            announced |= "admobIniciado".equals(intent.getAction());
        }
        assertTrue(announced);
    }

    @Test
    public void appOpenCapIsSixADayAndTwoAnHour() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A new day starts the count: not capped, and the day's token is stored.
        assertFalse(AdState.isAppOpenAllowed(prefs));
        // The value stored under ks6dlFx must equal VpnEnvironment.tokenFor(false).
        assertEquals(VpnEnvironment.tokenFor(false), prefs.getString("ks6dlFx", ""));

        // These asserts show that isAppOpenAllowed returns true once a cap is reached. One update
        // gives a count of 1, which is still under the limit. A second update in the same hour
        // reaches the hourly limit of two.
        AdState.updateAppOpenCounters(prefs);
        assertFalse(AdState.isAppOpenAllowed(prefs));
        AdState.updateAppOpenCounters(prefs);
        assertTrue(AdState.isAppOpenAllowed(prefs));

        // A stored hour under hAPdtA1 that differs from the current hour restarts the hourly
        // count, so the result is false again while the daily count is 2 of 6.
        prefs.edit().putString("hAPdtA1", "another hour").commit();
        assertFalse(AdState.isAppOpenAllowed(prefs));
        // A daily count of 6 under sR3sd4 reaches the daily cap even in a fresh hour.
        prefs.edit().putInt("sR3sd4", 6).commit();
        assertTrue(AdState.isAppOpenAllowed(prefs));
    }

    @Test
    public void interstitialCapIsOneAnHour() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // This method has the same sense: false before any show, and true after a single update,
        // because one interstitial an hour is the limit.
        assertFalse(AdState.canShowInterstitial(prefs));
        AdState.updateInterstitialCounters(prefs);
        assertTrue(AdState.canShowInterstitial(prefs));
    }

    @Test
    public void interstitialShowsOnceLoadedAndNotAgainWithinAMinute() {
        Application app = RuntimeEnvironment.getApplication();
        // Android runs the manifest's startup provider when it creates the process; Robolectric
        // does not, so that provider is created here.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.cyvetor.tlstunnel.androidx-startup");
        Aviso activity = Robolectric.buildActivity(Aviso.class,
                new Intent(app, Aviso.class).putExtra("atype", "atmsgonly")).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Sets the starting state: ads ready and allowed, no earlier show (a lastAdShownTime of 0
        // is outside any cooldown), and no load scheduled or ad held.
        AdState.adsReady = true;
        VpnEnvironment.adsAllowed = true;
        AdState.lastAdShownTime = 0L;
        AdState.interstitialScheduled = false;
        AdState.interstitialAd = null;
        // Confirms the setup worked: the process lifecycle is RESUMED before any show is tried.
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED,
                androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState());

        // The first call finds no ad and starts a load. Idling runs the load callback, which
        // stores the ad.
        AdState.showInterstitialIfReady(prefs, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdState.interstitialAd != null);

        // The second call shows the stored ad. The show's callbacks finish before this call
        // returns, so with no idling the ad is already cleared and not showing, and PkHfz5S counts
        // one show.
        AdState.showInterstitialIfReady(prefs, activity);
        assertTrue(AdState.interstitialAd == null);
        assertFalse(AdState.interstitialShowing);
        assertEquals(1, prefs.getInt("PkHfz5S", 0));
        long shownAt = AdState.lastAdShownTime;

        // Clearing the scheduled flag leaves the one-minute window since shownAt as the only thing
        // that can block the third call. That call shows nothing, and after idling it has not
        // loaded a new ad either.
        AdState.interstitialScheduled = false;
        AdState.showInterstitialIfReady(prefs, activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shownAt, AdState.lastAdShownTime);
        assertTrue(AdState.interstitialAd == null);
    }

    @Test
    public void appOpenShowsOnForegroundAndNotAgainWithin75Seconds() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.cyvetor.tlstunnel.androidx-startup");
        Robolectric.buildActivity(Aviso.class, new Intent(app, Aviso.class).putExtra("atype", "atmsgonly")).setup();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        AdState.adsReady = true;
        VpnEnvironment.adsAllowed = true;
        AdState.appOpenScheduled = false;
        AdState.appOpenAd = null;
        AdState.lastAdShownTime = 0L;

        // scheduleAppOpenLoad(0L, app), followed by idling, leaves a loaded app-open ad.
        AdState.scheduleAppOpenLoad(0L, app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdState.appOpenAd != null);

        com.cyvetor.tlstunnel.App application = (com.cyvetor.tlstunnel.App) app;
        // Calls the application's onResume directly, as a return to the foreground would. It shows
        // the held ad at once, setting lastAdShownTime and counting 1 under fTHfz4g.
        application.onResume(androidx.lifecycle.ProcessLifecycleOwner.get());
        long shownAt = AdState.lastAdShownTime;
        assertTrue(shownAt > 0);
        assertEquals(1, prefs.getInt("fTHfz4g", 0));
        // After the show, idling lets the next app-open ad load, so one is held again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdState.appOpenAd != null);

        // A second resume inside the 75-second window shows nothing, so the time stays at shownAt.
        application.onResume(androidx.lifecycle.ProcessLifecycleOwner.get());
        assertEquals(shownAt, AdState.lastAdShownTime);
    }

    @Test
    public void aFailedBannerLoadIsRetriedFourTimesAtMost() {
        Application app = RuntimeEnvironment.getApplication();
        VpnEnvironment.adsAllowed = true;
        // A banner AdView assigned to adLoader gives the failure handler a view to reload.
        AdState.adLoader = new com.google.android.libraries.ads.mobile.sdk.banner.AdView(app);
        AdState.appOpenFailureCount = 0;
        com.google.android.libraries.ads.mobile.sdk.common.LoadAdError noFill =
                new com.google.android.libraries.ads.mobile.sdk.common.LoadAdError(3, "no fill");
        // A failed load with code 3 while the failure count is 0 schedules a retry, which
        // pendingAppOpen records.
        AdState.mainThreadExecutor.onAdFailedToLoad(noFill);
        assertTrue(AdState.pendingAppOpen);
        // 15 s later the banner loads again, and a success resets the retry budget.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertFalse(AdState.pendingAppOpen);
        assertEquals(0, AdState.appOpenFailureCount);

        // With four failures already counted, the fifth is recorded but schedules no retry, which
        // caps retries at four.
        AdState.appOpenFailureCount = 4;
        AdState.mainThreadExecutor.onAdFailedToLoad(noFill);
        assertFalse(AdState.pendingAppOpen);
        assertEquals(5, AdState.appOpenFailureCount);
        // Clears the AdView so it does not carry over into other tests.
        AdState.adLoader = null;
    }
}
