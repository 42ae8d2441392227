/*
 * Routes long presses on several Home controls by the action code fixed at construction. Each
 * branch reads Home's state (privateServer, serverAddress, serverType, cfgImported and its
 * preferences) and then does one of three things: shows a dialog or fragment on Home's parent
 * fragment manager, starts the Renew activity, or calls into Home to sync, toggle or reconnect.
 * Every branch returns true, so each long press is reported as consumed.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import kotlin.jvm.internal.Intrinsics;

public final class HomeOptionLongClickListener implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick. Values 0 to 4 have their own cases. 5 and every other value
     * fall to the default case, where 5 may open the proxy settings dialog and anything else opens
     * import/export.
     */
    public final int action;
    public final Home home;

    public HomeOptionLongClickListener(Home host, int action) {
        this.action = action;
        this.home = host;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (action) {
            case 0: {
                Home host = home;
                // A private server gets the SSH config dialog, with eptalert false, instead of the
                // server list.
                if (host.privateServer) {
                    SshConfigDialog dialog = new SshConfigDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("eptalert", false);
                    dialog.setArguments(bundle);
                    // The second argument of show is the fragment tag, here a localized string.
                    dialog.show(host.getParentFragmentManager(), host.getString(R.string.privateserverssh));
                } else {
                    // One preference value sets both the is_premium argument and the title, so the
                    // list and its tag agree. A missing psrvslctd reads as false and gives the
                    // official-server title.
                    boolean premium = host.getPrefs().getBoolean("psrvslctd", false);
                    int title = R.string.officialserver;
                    if (premium)
                        title = R.string.premiumserver;
                    ServerListFragment fragment = new ServerListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_premium", premium);
                    fragment.setArguments(bundle);
                    fragment.show(host.getParentFragmentManager(), host.getString(title));
                }
                return true;
            }
            case 1: {
                Home host = home;
                if (host.privateServer) {
                    SshConfigDialog dialog = new SshConfigDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("eptalert", false);
                    dialog.setArguments(bundle);
                    // Both case 0 and case 1 show the same SSH dialog for a private server; only
                    // the tag differs, here the port string.
                    dialog.show(host.getParentFragmentManager(), host.getString(R.string.port));
                } else {
                    new PortConfigDialog().show(host.getParentFragmentManager(), host.getString(R.string.port));
                }
                return true;
            }
            case 2: {
                Home host = home;
                boolean showed = AdState.appOpenLoading;
                FragmentActivity activity = host.requireActivity();
                // getClass throws NullPointerException on null, so this and the later getClass
                // calls act as null checks before the values are used.
                activity.getClass();
                SharedPreferences prefs = host.getPrefs();
                prefs.getClass();
                // The interstitial check runs on the preferences and activity before the status
                // sync and the VPN toggle.
                AdState.showInterstitialIfReady(prefs, activity);
                host.syncStatus();
                host.toggleVpn();
                return true;
            }
            case 3: {
                Home host = home;
                // Intrinsics.areEqual tolerates nulls. The dialog opens only when the hosts differ
                // and serverType is nonzero. For example, serverAddress "a", connectedHost "b" and
                // serverType 1 open the dialog, while equal hosts or serverType 0 open the Renew
                // activity.
                if (!Intrinsics.areEqual(host.serverAddress, VpnEnvironment.connectedHost) && host.serverType != 0) {
                    String chost = VpnEnvironment.connectedHost;
                    String shost = host.serverAddress;
                    chost.getClass();
                    shost.getClass();
                    RenewServerDialog dialog = new RenewServerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("chost", chost);
                    bundle.putString("shost", shost);
                    dialog.setArguments(bundle);
                    dialog.show(host.getParentFragmentManager(), host.getString(R.string.renovar));
                } else {
                    // The Renew activity receives the connected host as its serverh extra.
                    host.requireContext().startActivity(new Intent(host.requireContext(), Renew.class).putExtra("serverh", VpnEnvironment.connectedHost));
                }
                return true;
            }
            case 4: {
                Home host = home;
                boolean showed = AdState.appOpenLoading;
                FragmentActivity activity = host.requireActivity();
                activity.getClass();
                SharedPreferences prefs = host.getPrefs();
                prefs.getClass();
                AdState.showInterstitialIfReady(prefs, activity);
                host.syncStatus();
                // Case 4 runs the same ad and sync steps as case 2, then cancels the countdown
                // before broadcasting instead of toggling.
                host.cancelCountdown();
                // setPackage limits delivery of the reconnect broadcast to receivers in this app's
                // own package.
                host.requireContext().sendBroadcast(new Intent("reconnect")
                        .setPackage(host.requireContext().getApplicationContext().getPackageName()));
                return true;
            }
            default: {
                Home host = home;
                // Any action outside 0 to 5 lands here and shows the import/export dialog.
                if (action != 5) {
                    new ImportExportDialog().show(host.getParentFragmentManager(), host.getString(R.string.impexp));
                    return true;
                }
                // Once a config has been imported, action 5 shows nothing but still consumes the
                // press.
                if (!host.cfgImported) {
                    new ProxySettingsDialog().show(host.getParentFragmentManager(), host.getString(R.string.metododc));
                }
                return true;
            }
        }
    }
}
