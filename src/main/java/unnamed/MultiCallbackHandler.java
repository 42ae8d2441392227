/*
 * Each object answers one of three listener callbacks, and the untyped slots first and second are
 * cast to whatever that callback needs. Consent-info updates read them as an Activity and a
 * ConsentInformation, and bottom-navigation selection reads them as a NavHostFragment and a
 * MainActivity. Purchase acknowledgement branches on type. The creator must store objects of the
 * matching classes, or the first cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.cyvetor.tlstunnel.services.ProMonitor;
import com.google.android.ump.ConsentInformation;

import kotlin.jvm.functions.Function0;
import com.google.android.ump.UserMessagingPlatform;

public final class MultiCallbackHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        NavigationBarView.OnItemSelectedListener, AcknowledgePurchaseResponseListener {
    // Selects which of the callback behaviours below applies.
    public final int type;
    /**
     * Primary collaborator; its class depends on which callback fires and, for purchase
     * acknowledgement, on type.
     */
    public final Object first;
    public final Object second;

    public MultiCallbackHandler(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity)this.first;
        ConsentInformation consentForm = (ConsentInformation)this.second;
        ConsentFormHandler handler = new ConsentFormHandler(consentForm, activity);
        // When ads can already be requested, the handler's dismissal path runs at once with a null
        // error and no form is loaded.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            handler.onConsentFormDismissed(null);
            return;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, handler);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        NavHostFragment navHostFragment = (NavHostFragment)this.first;
        MainActivity mainActivity = (MainActivity)this.second;
        int status = MainActivity.Companion.getInitialFlag();
        NavController controller = navHostFragment.getNavController();
        NavDestination destination = controller.getCurrentDestination();
        boolean handled = false;
        // Reselecting the destination already shown reports the item as handled without
        // navigating, so the back stack stays as it is.
        if (destination != null && menuItem.getItemId() == destination.getId()) {
            return true;
        }
        // Opening the logs tab sets the shared counter to zero before it is copied into the badge,
        // so the hidden badge holds 0.
        if (menuItem.getItemId() == R.id.logs) {
            BadgeDrawable badge = mainActivity.getBottomNavigationView().getOrCreateBadge(R.id.logs);
            VpnEnvironment.logBadgeCount = 0;
            badge.setVisible(false);
            badge.setNumber(VpnEnvironment.logBadgeCount);
        }
        // Popping up to the graph's start destination, not inclusive and with state saved, plus
        // single-top and restore-state, keeps one copy of each tab and brings back its saved state
        // when the user returns to it.
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
                .setPopUpTo(controller.getGraph().getStartDestinationId(), false, true)
                .setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_enter_anim).setPopExitAnim(R.anim.nav_default_exit_anim).build();
        try {
            controller.navigate(menuItem.getItemId(), null, options);
            return true;
        }
        catch (Exception exception) {
            // A failed navigate, for example to an id that is not in the graph, returns false so
            // the item is not shown as selected.
            return handled;
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (this.type) {
            // Type 10 ignores the billing result: it runs the task, then stops the ProMonitor
            // service.
            case 10: {
                ((TaggedTask)this.first).invoke();
                ((ProMonitor)this.second).stopSelf();
                return;
            }
            default: {
                // Response code 0 is the billing library's OK: success runs the stored callback,
                // and any other code asks the dialog to query purchases again.
                if (billingResult.getResponseCode() == 0) {
                    ((Function0)this.first).invoke();
                    return;
                }
                ((ProVersionDialog)this.second).retryPurchaseQuery();
                return;
            }
        }
    }
}
