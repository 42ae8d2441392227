/*
 * Exercises the Renew screen, which opens for one server host and renews it either after a
 * rewarded video or, once its wait timer ends, without one. A renewal starts a CONSULTSTATUS
 * service intent for ServerAction. renewStatus then moves from 1 while the answer is awaited to 2
 * on success or 3 on error. Tests that need answers start AppServers in try-with-resources, store
 * port preference 3, and pump consults and the main looper until the status leaves 1.
 */
package com.cyvetor.tlstunnel.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.host.AppServers;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import unnamed.AdState;

@RunWith(RobolectricTestRunner.class)
public class RenewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Passes the host in the serverh extra. Hosts that are not listed make the screen finish
     * during setup.
     */
    private Renew open(String host) {
        return Robolectric.buildActivity(Renew.class, new Intent(app, Renew.class).putExtra("serverh", host)).setup().get();
    }

    @Test
    public void renewShowsTheServerWaitsForTheAdAndRenewsWithoutOneOnceTheWaitIsOver() {
        // Clearing the shared rewarded ad forces the no-ad path.
        AdState.rewardedAd = null;
        Renew renew = open("br1.tlstunnel.app");
        assertEquals("Renovar", renew.titleView.getText().toString());
        // The shown text is passed as the failure message, and only its suffix is checked.
        assertTrue(renew.serverView.getText().toString(), renew.serverView.getText().toString().endsWith(" BR1"));
        // No ad yet: the button waits, the load indicator runs.
        assertEquals(View.VISIBLE, renew.loadIndicator.getVisibility());
        assertTrue(!renew.contentLayout.isEnabled());

        // Ending the countdown by hand skips the real wait. Idling then runs the UI updates it
        // posts.
        renew.countDownTimer.onFinish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Renovar", renew.iconLabel.getText().toString());
        renew.contentLayout.performClick();
        Intent consult = shadowOf(app).getNextStartedService();
        assertEquals("CONSULTSTATUS", consult.getAction());
        assertEquals(ServerAction.class.getName(), consult.getComponent().getClassName());
        assertEquals("br1.tlstunnel.app", consult.getStringExtra("srv"));
        // The request id must match the renewCid the screen keeps, and cTp must be 2. Status 1
        // means the request is out and no answer has come yet.
        assertEquals(renew.renewCid, consult.getIntExtra("cId", -1));
        assertEquals(2, consult.getIntExtra("cTp", 0));
        assertEquals(1, renew.renewStatus);
    }

    @Test
    public void theRewardedAdsRewardCountsTheVideoAndRenews() throws Exception {
        // Written before the servers start, as in every renewal test here. The try block closes
        // the servers even when an assertion fails.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        try (AppServers servers = AppServers.start()) {
            ActivityController<Renew> controller = Robolectric.buildActivity(Renew.class,
                    new Intent(app, Renew.class).putExtra("serverh", "de1.tlstunnel.app")).setup();
            // The ads SDK starts with the app and loads the rewarded ad; the screen sees it on resume.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // Pausing and resuming makes the screen look again for the rewarded ad that loaded
            // while the looper was idled.
            controller.pause().resume();
            Renew renew = controller.get();
            // Free renewals used, out of the cap of 8 that the caps test runs into.
            assertEquals("0/8", renew.freeRenewLimitView.getText().toString());
            assertEquals("Assistir", renew.iconLabel.getText().toString());
            renew.contentLayout.performClick();
            // Up to 200 rounds of about 25 ms, so roughly 5 seconds. Each round answers queued
            // consults and runs main-looper callbacks until the status leaves 1.
            for (int i = 0; i < 200 && renew.renewStatus == 1; i++) {
                AppServers.runConsults(app);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals(2, renew.renewStatus);
            // The first request the servers received must carry the video type.
            assertTrue(servers.requests.get(0), servers.requests.get(0).contains(":video:"));
            assertEquals("1/8", renew.freeRenewLimitView.getText().toString());
        }
    }

    @Test
    public void aServerThatIsNotListedClosesTheScreen() {
        // An unknown host and an empty host both finish the screen during setup.
        assertTrue(open("xx.example.org").isFinishing());
        assertTrue(open("").isFinishing());
        // Index 0 is the automatic choice, never renewed.
        assertTrue(open("Automático").isFinishing());
    }

    /** A renewal of br1 through the app's servers, on port "T 8080"; the state it ends in. */
    private int renew(Renew renew, String type) throws InterruptedException {
        // Calls requestConsult directly with the given type and both flags false, bypassing the
        // button.
        renew.requestConsult(type, false, false);
        // The same polling as the rewarded test. The result is 2 on success, 3 on error, or still
        // 1 if no answer came within 200 rounds.
        for (int i = 0; i < 200 && renew.renewStatus == 1; i++) {
            AppServers.runConsults(app);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return renew.renewStatus;
    }

    @Test
    public void aRenewalWhileDisconnectedShowsTheTimeLeftAndTellsHome() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        try (AppServers servers = AppServers.start()) {
            Renew renew = open("br1.tlstunnel.app");
            assertEquals(2, renew(renew, "nothing"));
            assertEquals("Sucesso", renew.titleView.getText().toString());
            assertTrue(renew.messageView.getText().toString(), renew.messageView.getText().toString().endsWith("30m"));
            boolean renewed = false;
            // Copies the recorded broadcasts before scanning them, and ORs over all of them so
            // that any renewed broadcast counts.
            for (Intent sent : List.copyOf(shadowOf(app).getBroadcastIntents())) renewed |= "renewed".equals(sent.getAction());
            assertTrue(renewed);
            // After a success the button closes the screen.
            renew.contentLayout.performClick();
            assertTrue(renew.isFinishing());
        }
    }

    @Test
    public void aRenewalPastTheServersCapsEndsInTheErrorStateWithItsRetry() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("port", 3).commit();
        try (AppServers servers = AppServers.start()) {
            Renew renew = open("br1.tlstunnel.app");
            // The server takes 8 video renewals an hour, as the app counts them.
            for (int i = 0; i < 8; i++) assertEquals(2, renew(renew, "video"));
            // The ninth video renewal goes past the cap and ends in status 3.
            assertEquals(3, renew(renew, "video"));
            assertEquals("Tentar de novo", renew.iconLabel.getText().toString());
            // Retry reissues the request: the status is back to 1 and the new service intent
            // repeats video in rtype.
            renew.contentLayout.performClick();
            assertEquals(1, renew.renewStatus);
            assertEquals("video", shadowOf(app).getNextStartedService().getStringExtra("rtype"));
        }
    }
}
