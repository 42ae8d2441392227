/*
 * Settings screen: onCreateView inflates the layout once and caches it in rootView. It adds a
 * nested SettingsPrefsFragment to R.id.container only when the child fragment manager has none
 * there. It also wires two image click listeners and asks AdState to show an interstitial using
 * lazily obtained preferences. SettingsPrefsFragment builds its hierarchy from XML and tints icons
 * with the theme's iconTint color. Change events go to one shared SettingsPreferenceListener, and
 * two clickable entries get their own listener instances. onDestroyView clears the cache so the
 * next onCreateView inflates again.
 */
package com.cyvetor.tlstunnel.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.cyvetor.tlstunnel.R;

import java.util.Objects;

import unnamed.AdState;
import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.DispatchThunk;
import unnamed.ImageClickListener;
import unnamed.SettingsPreferenceListener;

public final class TTSettings extends Fragment {
    public static final int ZERO = 0;
    /**
     * Lazily built preferences, first read in onCreateView for the interstitial check.
     */
    public final Lazy prefs$delegate;

    /**
     * Cached root view, reused across onCreateView calls until onDestroyView sets it to null.
     */
    public View rootView;

    public final static class SettingsPrefsFragment extends PreferenceFragmentCompat {
        /**
         * One instance serves as change listener for "dmode" and for every preference passed to
         * bindPreference.
         */
        public final SettingsPreferenceListener preferenceListener;

        public SettingsPrefsFragment() {
            this.preferenceListener = new SettingsPreferenceListener(this, (byte) 2);
        }

        /**
         * For an EditTextPreference, calls handleChange once with the currently stored string
         * (default "") before any edit, then registers the listener for later changes. Preferences
         * of other types, such as the language ListPreference, only get the listener.
         */
        public final void bindPreference(Preference preference) {
            if (preference instanceof EditTextPreference) {
                SettingsPreferenceListener listener = preferenceListener;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
                listener.handleChange(preference,
                    sharedPreferences.getString(((EditTextPreference) preference).getKey(), ""));
            }
            preference.setOnPreferenceChangeListener(this.preferenceListener);
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            int iconResource;
            // Must run first, because findPreference only searches the hierarchy inflated here.
            setPreferencesFromResource(R.xml.settings_prefs, rootKey);
            TypedValue iconTintAttr = new TypedValue();
            // With resolveRefs true, data ends up holding the resolved attribute value, which is
            // applied below as the tint color.
            requireContext().getTheme().resolveAttribute(R.attr.iconTint, iconTintAttr, true);
            Preference preference6 = findPreference("dmode");
            Objects.requireNonNull(preference6);
            SwitchPreference pref6 = (SwitchPreference) preference6;

            pref6.setOnPreferenceChangeListener(preferenceListener);

            // The switch icon reflects the stored state only as it is when the screen is created.
            iconResource = R.drawable.ic_switch_off;
            if (pref6.isChecked()) {
                iconResource = R.drawable.ic_switch_on;
            }

            pref6.setIcon(iconResource);
            Drawable tintedIcon = pref6.getIcon();
            Objects.requireNonNull(tintedIcon);
            tintedIcon.setTint(iconTintAttr.data);

            // Tintando ícones para tema
            Preference preference7 = findPreference("atcountdown");
            SwitchPreference atcountdownPref = (SwitchPreference) preference7;
            Objects.requireNonNull(atcountdownPref);
            Drawable atcountdownIcon = atcountdownPref.getIcon();
            Objects.requireNonNull(atcountdownIcon);
            atcountdownIcon.setTint(iconTintAttr.data);

            Preference preference9 = findPreference("cname");
            SwitchPreference cnamePref = (SwitchPreference) preference9;
            Objects.requireNonNull(cnamePref);
            Drawable cnameIcon = cnamePref.getIcon();
            Objects.requireNonNull(cnameIcon);
            cnameIcon.setTint(iconTintAttr.data);

            Preference preference10 = findPreference("language");
            ListPreference pref10 = (ListPreference) preference10;
            Objects.requireNonNull(pref10);
            Drawable languageIcon = pref10.getIcon();
            Objects.requireNonNull(languageIcon);
            languageIcon.setTint(iconTintAttr.data);

            Preference preference11 = findPreference("appfilter");
            Objects.requireNonNull(preference11);
            // The two click listeners are separate instances, told apart only by their byte
            // argument (0 here, 1 for "ssettings").
            preference11.setOnPreferenceClickListener(new SettingsPreferenceListener(this, (byte) 0));

            Preference preference12 = findPreference("ssettings");
            Objects.requireNonNull(preference12);
            Drawable ssettingsIcon = preference12.getIcon();
            Objects.requireNonNull(ssettingsIcon);
            ssettingsIcon.setTint(iconTintAttr.data);

            preference12.setOnPreferenceClickListener(new SettingsPreferenceListener(this, (byte) 1));
            bindPreference((Preference) pref10);

            // Each key below must exist in settings_prefs, or requireNonNull throws while the
            // screen is created.
            Preference preference13 = findPreference("tunipv6");
            Objects.requireNonNull(preference13);
            bindPreference(preference13);

            Preference preference14 = findPreference("tunipv6only_");
            Objects.requireNonNull(preference14);
            bindPreference(preference14);

            Preference preference15 = findPreference("intranet");
            Objects.requireNonNull(preference15);
            bindPreference(preference15);

            Preference preference17 = findPreference("compresspkt");
            Objects.requireNonNull(preference17);
            bindPreference(preference17);

            Preference preference18 = findPreference("encdns");
            Objects.requireNonNull(preference18);

            bindPreference(preference18);

            Preference preference19 = findPreference("dnsPmry");
            Objects.requireNonNull(preference19);
            bindPreference(preference19);

            Preference preference20 = findPreference("dnsScdry");
            Objects.requireNonNull(preference20);
            bindPreference(preference20);
        }

    }

    /**
     * The lazy initializer is only stored here, and the preferences are created on first getValue.
     */
    public TTSettings() {
        this.prefs$delegate = LazyKt.lazy(new DispatchThunk(34, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        FragmentManager fragmentManager;

        Objects.requireNonNull(inflater);
        // Inflation happens only while nothing is cached, and the findFragmentById check keeps a
        // child fragment restored after recreation from being added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tt_settings, container, false);
            SettingsPrefsFragment settingsPrefsFragment = new SettingsPrefsFragment();
            fragmentManager = getChildFragmentManager();
            Objects.requireNonNull(fragmentManager);
            if (fragmentManager.findFragmentById(R.id.container) == null) {
                // commit is asynchronous, so the child fragment is attached later and not within
                // this call.
                fragmentManager.beginTransaction().add(R.id.container, (Fragment) settingsPrefsFragment, (String) null).commit();
            }
        }

        view = rootView;

        // rootView is non-null at this point; requireNonNull fails only if the layout lacks either
        // image id.
        ImageView imagePrimary = view != null? view.findViewById(R.id.image_primary) : null;
        Objects.requireNonNull(imagePrimary);
        ImageView imageSecondary = view != null? view.findViewById(R.id.image_secondary) : null;
        Objects.requireNonNull(imageSecondary);

        // Listeners are set again on every call, including when the cached view is reused.
        imagePrimary.setOnClickListener(new ImageClickListener(this, (byte) 0));
        imageSecondary.setOnClickListener(new ImageClickListener(this, (byte) 1));

        FragmentActivity activity = requireActivity();
        SharedPreferences prefs = (SharedPreferences) prefs$delegate.getValue();
        // Runs on every onCreateView, so each return to this screen can trigger the interstitial
        // check.
        AdState.showInterstitialIfReady(prefs, activity);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached view makes the next onCreateView inflate a new layout and check the
        // child container again.
        rootView = null;
    }
}
