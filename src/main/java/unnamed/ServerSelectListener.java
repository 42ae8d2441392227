/*
 * Handles a long press on one server entry and holds the list fragment, the entry's name and its
 * index. A press either gates a premium entry behind a ProVersionDialog or selects the entry.
 * Selecting saves the choice, notifies the app by broadcast, may show an interstitial, and then
 * dismisses the fragment. Both paths return true.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvetor.tlstunnel.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServerSelectListener implements View.OnLongClickListener {
    public final ServerListFragment fragment;
    public final String serverName;
    public final int position;

    public ServerSelectListener(ServerListFragment serverListFragment, String str, int i) {
        this.fragment = serverListFragment;
        this.serverName = str;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A premium entry needs VpnEnvironment.dataVerified; without it the dialog is shown, and
        // nothing is saved or broadcast.
        if (this.fragment.isPremium && !VpnEnvironment.dataVerified) {
            ProVersionDialog proVersionDialog = new ProVersionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("strnew", "");
            proVersionDialog.setArguments(bundle);
            proVersionDialog.show(this.fragment.getParentFragmentManager(), this.fragment.getString(R.string.proversion));
            return true;
        }
        SharedPreferences preferences = this.fragment.getPreferences();
        // getClass only forces a NullPointerException early if getPreferences returned null.
        preferences.getClass();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("pserver", false);
        // Past the gate, isPremium implies dataVerified, so this stores isPremium: true for a
        // premium entry and false for a free one.
        edit.putBoolean("psrvslctd", this.fragment.isPremium && VpnEnvironment.dataVerified);
        edit.putInt("server", this.position);
        // apply updates the in-memory preferences at once, so code reading them after the
        // broadcasts below sees the new index.
        edit.apply();
        this.fragment.requireContext().sendBroadcast(new Intent("restoreHome").setPackage(this.fragment.requireContext().getApplicationContext().getPackageName()));
        // The reconnect broadcast is skipped when mode is 0 or when the name already equals
        // connectedHost; areEqual treats two nulls as equal.
        if (VpnEnvironment.mode != 0 && !Intrinsics.areEqual(VpnEnvironment.connectedHost, this.serverName)) {
            this.fragment.requireContext().sendBroadcast(new Intent("reconnect").setPackage(this.fragment.requireContext().getApplicationContext().getPackageName()));
        }
        if (VpnEnvironment.adsAllowed) {
            boolean loaded = AdState.adsReady;
            FragmentActivity requireActivity = this.fragment.requireActivity();
            requireActivity.getClass();
            SharedPreferences preferences2 = this.fragment.getPreferences();
            preferences2.getClass();
            AdState.showInterstitialIfReady(preferences2, requireActivity);
        }
        this.fragment.dismiss();
        return true;
    }
}
