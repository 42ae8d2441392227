/*
 * Walks the options screen of MainActivity by calling onNavigationItemSelected directly with menu
 * items taken from navView. After each call the test checks what the item opened: a dialog, a
 * started chooser or a navigation destination. The About screen reached last leads back to the
 * main screen through its home button.
 */
package com.cyvetor.tlstunnel.ui;

import static org.junit.Assert.assertEquals;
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

import unnamed.TelegramDialog;

@RunWith(RobolectricTestRunner.class)
public class OthersTest {

    @Test
    public void optionsOpenTheirScreensAndSendTheirRequests() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        bar.setSelectedItemId(R.id.others);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Others others = (Others) host.getChildFragmentManager().getPrimaryNavigationFragment();

        // The item's dialog is added to the activity's fragment manager under the tag of its title
        // string.
        others.onNavigationItemSelected(others.navView.getMenu().findItem(R.id.others_telegram));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.telegram)) instanceof TelegramDialog);

        others.onNavigationItemSelected(others.navView.getMenu().findItem(R.id.others_share));
        // Sharing starts a chooser without any looper idling, and the share intent wrapped inside
        // it carries text ending with the app's package id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.cyvetor.tlstunnel"));

        others.onNavigationItemSelected(others.navView.getMenu().findItem(R.id.others_about));
        shadowOf(Looper.getMainLooper()).idle();
        // The about item moves the navigation controller to the startup destination.
        assertEquals(R.id.startup, host.getNavController().getCurrentDestination().getId());

        // About's home button goes to the main screen.
        About about = (About) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The view with id home in About navigates back to configDestination, whose primary
        // fragment is Home.
        about.requireView().findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.configDestination, host.getNavController().getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof Home);
    }
}
