/*
 * Shows the about screen. Its view is inflated once and cached until onDestroyView clears it. The
 * home and check views get listeners from one listener class, told apart by a byte code. The
 * description string is rendered as HTML with clickable links. While the "achkedS" preference is
 * true, which it is by default, a task is posted to run five seconds after the view is created.
 * Each onDestroyView hides the check button and sets that preference to false, so the task is
 * posted only until the first view is destroyed. Each view creation also asks AdState to show an
 * interstitial.
 */
package com.cyvetor.tlstunnel.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvetor.tlstunnel.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AboutClickListener;
import unnamed.AdState;
import unnamed.CoroutineElement;
import unnamed.DispatchThunk;

public final class About extends Fragment {
    public View rootView;
    /**
     * The cast where it is read shows it yields SharedPreferences; it is built on first use, after
     * the fragment has a context.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new DispatchThunk(0, this));
    public ImageView homeButton;
    public TextView appDescView;
    public FloatingActionButton checkButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is reused; onDestroyView sets it to null so that the next call inflates a
        // fresh one.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_about, container, false);
        }

        // If an id is missing from the layout, the field stays null and the checks below throw.
        if (this.rootView != null) {
            View homeView = this.rootView.findViewById(R.id.home);
            this.homeButton = (ImageView) homeView;
        }

        if (this.rootView != null) {
            View descView = this.rootView.findViewById(R.id.appdesc);
            this.appDescView = (TextView) descView;
        }

        if (this.rootView != null) {
            View checkView = this.rootView.findViewById(R.id.check);
            this.checkButton = (FloatingActionButton) checkView;
        }

        View clickTarget = this.homeButton;
        // Throws UninitializedPropertyAccessException naming the view; the following throw null is
        // never reached.
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("home");
            throw null;
        }

        // The byte code (0 for home, 1 for check) selects the listener's behaviour.
        clickTarget.setOnClickListener(new AboutClickListener(this, (byte) 0));
        clickTarget = this.checkButton;
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("check");
            throw null;
        }

        clickTarget.setOnClickListener(new AboutClickListener(this, (byte) 1));
        TextView descText = this.appDescView;
        if (descText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appdesc");
            throw null;
        }

        // Flag 63 is Html.FROM_HTML_MODE_COMPACT.
        descText.setText(Html.fromHtml(this.getString(R.string.appdesc), 63));
        descText = this.appDescView;
        if (descText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appdesc");
            throw null;
        }

        // Without LinkMovementMethod the anchors would render but not respond to taps.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        // The default of true means the delayed task is posted the first time this screen is
        // shown.
        if (((SharedPreferences) this.prefsLazy.getValue()).getBoolean("achkedS", true)) {
            (new Handler(Looper.getMainLooper())).postDelayed(new CoroutineElement(this, (byte) 0), 5000L);
        }

        boolean adsActive = AdState.adsReady;
        FragmentActivity activity = this.requireActivity();
        // Serves only as a null check; it throws NullPointerException on null.
        activity.getClass();
        AdState.showInterstitialIfReady((SharedPreferences) this.prefsLazy.getValue(), activity);
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        FloatingActionButton button = this.checkButton;
        // onDestroyView expects onCreateView to have found the check button; otherwise it throws
        // here.
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("check");
            throw null;
        }

        button.hide();
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefsLazy.getValue()).edit();
        // apply() writes in the background, and later reads in this process already see false.
        editor.putBoolean("achkedS", false);
        editor.apply();
        this.rootView = null;
    }

}
