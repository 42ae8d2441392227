/*
 * Shows the options screen, a NavigationView menu with this fragment as its item listener, plus a
 * home button. The view is inflated once and cached until onDestroyView clears it. Each view
 * creation asks AdState to show an interstitial, and each resume posts a runnable onto the menu
 * view. A selected item is mapped to one action: navigating, showing a dialog, sending an in-app
 * broadcast or opening a share chooser.
 */
package com.cyvetor.tlstunnel.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.cyvetor.tlstunnel.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AdState;
import unnamed.DispatchThunk;
import unnamed.HomeClickListener;
import unnamed.ProVersionDialog;
import unnamed.OthersResumeRunnable;

public final class Others extends Fragment implements NavigationView.OnNavigationItemSelectedListener {
    public View rootView;
    /**
     * Lazily built from DispatchThunk(19, this) on first use; the cast where it is read shows it
     * yields SharedPreferences.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new DispatchThunk(19, this));
    public NavigationView navView;
    public ImageView homeView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view until onDestroyView clears it.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.others, container, false);
        }

        if (this.rootView != null) {
            View navigation = this.rootView.findViewById(R.id.othersOtionNavView);
            this.navView = (NavigationView) navigation;
        }

        if (this.rootView != null) {
            View home = this.rootView.findViewById(R.id.home);
            this.homeView = (ImageView) home;
        }

        NavigationView navigationView = this.navView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("othersOtionNavView");
            throw null;
        }

        // Menu taps reach onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
        View homeButton = this.homeView;
        if (homeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("home");
            throw null;
        }

        // The byte 17 selects the listener's behaviour.
        homeButton.setOnClickListener(new HomeClickListener(this, (byte) 17));
        boolean adsActive = AdState.adsReady;
        FragmentActivity activity = this.requireActivity();
        // Serves only as a null check.
        activity.getClass();
        AdState.showInterstitialIfReady((SharedPreferences) this.prefsLazy.getValue(), activity);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes the next onCreateView inflate a new view and rebind all
        // listeners.
        this.rootView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationView navigationView = this.navView;
        if (navigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("othersOtionNavView");
            throw null;
        }

        // post defers the runnable to the UI thread's queue, after pending work on the view; this
        // runs on every return to the foreground.
        navigationView.post(new OthersResumeRunnable(this, (byte) 0));
    }

    /**
     * The options: the app's description, the pro version, rating the app, its Telegram group and
     * sharing its store page. Rating and Telegram are the main screen's broadcasts.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The package name limits the broadcasts to this app and builds the store link.
        String pkg = requireContext().getPackageName();
        if (id == R.id.others_about) {
            NavHostFragment.findNavController(this).navigate(R.id.startup);
        } else if (id == R.id.others_pro) {
            // The dialog's fragment tag is the proversion string.
            new ProVersionDialog().show(getParentFragmentManager(), getString(R.string.proversion));
        } else if (id == R.id.others_rate) {
            // setPackage limits delivery to receivers inside this package.
            requireContext().sendBroadcast(new Intent("evaluate").setPackage(pkg));
        } else if (id == R.id.others_telegram) {
            requireContext().sendBroadcast(new Intent("stelegrambs").setPackage(pkg));
        } else if (id == R.id.others_share) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + pkg);
            // The chooser is titled with the tapped item's title.
            startActivity(Intent.createChooser(share, item.getTitle()));
        } else {
            // Returning false marks the item as unhandled.
            return false;
        }
        // Returning true marks the item as handled.
        return true;
    }
}
