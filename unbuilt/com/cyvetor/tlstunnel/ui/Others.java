package com.cyvetor.tlstunnel.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.cyvetor.tlstunnel.R;

import unnamed.AdState;
import unnamed.HomeClickListener;
import unnamed.InitializerLambda;
import unnamed.KotlinSupport;
import unnamed.NavigationItemListener;
import unnamed.OthersResumeRunnable;
import unnamed.SafeLazy;

/**
 * Fragment listing other options. It acts as the navigation view's item listener itself.
 */
public final class Others extends Fragment implements NavigationItemListener {
    public View rootView;
    public final SafeLazy prefsLazy = new SafeLazy(new InitializerLambda(this, (byte) 18));
    public NavigationView navView;
    public ImageView homeView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused while rootView is set. onDestroyView clears it, so a fresh
        // view is built next time.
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
            KotlinSupport.throwUninitialized("othersOtionNavView");
            throw null;
        }

        // Menu item selections come back to this fragment.
        navigationView.setNavigationItemSelectedListener(this);
        View homeButton = this.homeView;
        if (homeButton == null) {
            KotlinSupport.throwUninitialized("home");
            throw null;
        }

        homeButton.setOnClickListener(new HomeClickListener(this, (byte) 17));
        boolean adsActive = AdState.active;
        FragmentActivity activity = this.requireActivity();
        activity.getClass();
        // Ad state is refreshed on every view creation, as in About.
        AdState.refresh((SharedPreferences) this.prefsLazy.getValue(), activity);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        NavigationView navigationView = this.navView;
        // onResume depends on onCreateView having assigned navView first.
        if (navigationView == null) {
            KotlinSupport.throwUninitialized("othersOtionNavView");
            throw null;
        }

        // Posting runs the work later on the UI thread through the view, not inside onResume
        // itself.
        navigationView.post(new OthersResumeRunnable(this, (byte) 0));
    }
}
