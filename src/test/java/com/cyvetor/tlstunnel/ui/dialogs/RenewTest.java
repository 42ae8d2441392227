package com.cyvetor.tlstunnel.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AdState;
import unnamed.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class RenewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Renew open(String host) {
        return Robolectric.buildActivity(Renew.class, new Intent(app, Renew.class).putExtra("serverh", host)).setup().get();
    }

    @Test
    public void renewShowsTheServerWaitsForTheAdAndRenewsWithoutOneOnceTheWaitIsOver() {
        AdState.rewardedAd = null;
        Renew renew = open("br1.tlstunnel.app");
        assertEquals("Renovar", renew.titleView.getText().toString());
        assertTrue(renew.serverView.getText().toString(), renew.serverView.getText().toString().endsWith(" BR1"));
        // No ad yet: the button waits, the load indicator runs.
        assertEquals(View.VISIBLE, renew.loadIndicator.getVisibility());
        assertTrue(!renew.contentLayout.isEnabled());

        renew.countDownTimer.onFinish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Renovar", renew.iconLabel.getText().toString());
        renew.contentLayout.performClick();
        Intent consult = shadowOf(app).getNextStartedService();
        assertEquals("CONSULTSTATUS", consult.getAction());
        assertEquals(ServerAction.class.getName(), consult.getComponent().getClassName());
        assertEquals("br1.tlstunnel.app", consult.getStringExtra("srv"));
        assertEquals(renew.renewCid, consult.getIntExtra("cId", -1));
        assertEquals(2, consult.getIntExtra("cTp", 0));
        assertEquals(1, renew.renewStatus);
    }

    @Test
    public void theRewardedAdRenewsOnceItsRewardIsEarned() {
        ActivityController<Renew> controller = Robolectric.buildActivity(Renew.class,
                new Intent(app, Renew.class).putExtra("serverh", "de1.tlstunnel.app")).setup();
        // The ads SDK starts with the app and loads the rewarded ad; the screen sees it on resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        controller.pause().resume();
        Renew renew = controller.get();
        assertEquals("Assistir", renew.iconLabel.getText().toString());
        renew.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent consult = shadowOf(app).getNextStartedService();
        assertEquals("de1.tlstunnel.app", consult.getStringExtra("srv"));
        assertEquals("video", consult.getStringExtra("rtype"));
    }

    @Test
    public void aServerThatIsNotListedClosesTheScreen() {
        assertTrue(open("xx.example.org").isFinishing());
        assertTrue(open("").isFinishing());
        // Index 0 is the automatic choice, never renewed.
        assertTrue(open("Automático").isFinishing());
    }

    @Test
    public void successShowsTheTimeLeftAndTellsHome() {
        Renew renew = open("us1.tlstunnel.app");
        renew.runOnUiThread(new TaskDispatcher(18, renew, "1h05m"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sucesso", renew.titleView.getText().toString());
        assertTrue(renew.messageView.getText().toString().endsWith("1h05m"));
        boolean renewed = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) renewed |= "renewed".equals(sent.getAction());
        assertTrue(renewed);
        renew.contentLayout.performClick();
        assertTrue(renew.isFinishing());
    }
}
