/*
 * Click handler for one server entry of a ServerListFragment. A premium entry chosen before
 * VpnEnvironment.dataVerified is set opens a ProVersionDialog and changes nothing. Otherwise it
 * stores the choice in preferences, broadcasts restoreHome to this app, may show an interstitial,
 * and dismisses the list. Both public fields must be set before a click happens.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.cyvetor.tlstunnel.R;

public final class ServerSelectClickListener implements View.OnClickListener {
   public ServerListFragment serverFragment;
   public int serverRegion;

   @Override
   public void onClick(View view) {
      ServerListFragment server = this.serverFragment;
      SharedPreferences.Editor el;
      if (server.isPremium && !VpnEnvironment.dataVerified) {
         ProVersionDialog dialog = new ProVersionDialog();
         Bundle bun = new Bundle();
         bun.putString("strnew", "");
         dialog.setArguments(bun);
         dialog.show(server.getParentFragmentManager(), server.getString(R.string.proversion));
      } else {
         el = server.getPreferences().edit();
         el.putBoolean("pserver", false);
         // psrvslctd is true only for a premium server with verified data, so a free server stores
         // false even when data is verified. pserver is cleared on every selection.
         el.putBoolean("psrvslctd", server.isPremium && VpnEnvironment.dataVerified);
         el.putInt("server", this.serverRegion);
         el.apply();
         server.requireContext().sendBroadcast((new Intent("restoreHome")).setPackage(server.requireContext().getApplicationContext().getPackageName()));
         // Ads are shown only where the user's consent allows them.
         if (VpnEnvironment.adsAllowed) {
            boolean adsInitialized = AdState.adsReady;
            androidx.fragment.app.FragmentActivity activity = server.requireActivity();
            SharedPreferences preferences = server.getPreferences();
            AdState.showInterstitialIfReady(preferences, activity);
         }

         server.dismiss();
      }
   }
}
