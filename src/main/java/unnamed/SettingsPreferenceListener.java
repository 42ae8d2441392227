/*
 * Handles clicks and value changes for the settings screen's preferences. A click opens the
 * app-filter dialog when kind is 0, and the system app-details page for any other kind. A change
 * is dispatched by preference key: dark mode and app language are applied at once, blank DNS
 * entries get default addresses, and a running VPN is asked to reconnect when a tunnel option
 * changes. For edit-text preferences the change handler returns false, so the value it set itself
 * is the one kept.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.settings.TTSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final byte kind;

    public final TTSettings.SettingsPrefsFragment settings;

    public SettingsPreferenceListener(TTSettings.SettingsPrefsFragment settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * Returning true marks the click as handled, so the preference's default click behavior, such
     * as starting a fragment or intent, does not run.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        handleClick(preference);
        return true;
    }

    /** An edit-text value is stored by handleChange itself; the others are stored as given. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        handleChange(preference, newValue);
        return !(preference instanceof EditTextPreference);
    }

    public void handleClick(Preference preference) {
        switch (kind) {
            case 0:
                // The localized appfilter string doubles as the dialog fragment's tag in the
                // parent fragment manager.
                new AppFilterFragment().show(settings.getParentFragmentManager(), settings.getString(R.string.appfilter));
                break;
            default:
                // The package: URI makes the system settings page open on this app's own details.
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + settings.requireContext().getPackageName()));
                i.addCategory(Intent.CATEGORY_DEFAULT);
                // NEW_TASK lets the settings page start as its own task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settings.startActivity(i);
                break;
        }
    }

    /**
     * Each key is tested in its own if instead of an else chain. The edit-text branch below
     * therefore runs for every EditTextPreference, whatever its key.
     */
    public void handleChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (Intrinsics.areEqual(key, "dmode")) {
            // The switch value is stored in VpnEnvironment.darkMode and read back on the next
            // line to choose the night mode.
            VpnEnvironment.darkMode = (boolean) newValue;
            AppCompatDelegate.setDefaultNightMode(VpnEnvironment.darkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (Intrinsics.areEqual(key, "language")) {
            // The value "system" maps to the empty locale list (the device's language), and any
            // other value is passed on as a language tag.
            AppCompatDelegate.setApplicationLocales(Intrinsics.areEqual(newValue, "system") ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.forLanguageTags(newValue.toString()));
        }
        // A non-blank entry is stored and also shown as the summary. A blank or whitespace-only
        // entry resets only the two DNS keys: for example, clearing dnsPmry stores 8.8.8.8. Any
        // other edit-text key left blank keeps its old text, because onPreferenceChange returns
        // false.
        if (preference instanceof EditTextPreference) {
            if (!StringsKt.isBlank(newValue.toString())) {
                ((EditTextPreference) preference).setText(newValue.toString());
                ((EditTextPreference) preference).setSummary(((EditTextPreference) preference).getText());
            } else {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                String key2 = editTextPreference.getKey();
                if (Intrinsics.areEqual(key2, "dnsPmry")) {
                    editTextPreference.setText("8.8.8.8");
                    editTextPreference.setSummary(editTextPreference.getText());
                } else if (Intrinsics.areEqual(key2, "dnsScdry")) {
                    editTextPreference.setText("1.1.1.1");
                    editTextPreference.setSummary(editTextPreference.getText());
                }
            }
        }
        // Turning IPv6 off also unchecks the IPv6-only switch, if that preference exists. Turning
        // it on leaves that switch as it is.
        if (Intrinsics.areEqual(key, "tunipv6")) {
            // newValue is unboxed as a Boolean, so this key must belong to a switch-style
            // preference, or the cast throws.
            if (!((boolean) newValue)) {
                SwitchPreference ipv6OnlyPref = settings.findPreference("tunipv6only_");
                if (ipv6OnlyPref != null) {
                    ipv6OnlyPref.setChecked(false);
                }
            }
            // status text is composed but not shown
            new StringBuilder("IPV6 Tunneling ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
            // Reconnect only when mode is non-zero and the VPN is enabled. setPackage
            // limits the broadcast to this app's own receivers.
            if (VpnEnvironment.mode != 0 && VpnEnvironment.enabled) {
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
        // The IPv6-only, intranet and compression keys reconnect under the same condition as
        // tunipv6, but none of them changes another preference.
        if (Intrinsics.areEqual(key, "tunipv6only_")) {
            if (VpnEnvironment.mode != 0 && VpnEnvironment.enabled) {
                new StringBuilder("IPV6 Tunneling Only ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
        if (Intrinsics.areEqual(key, "intranet")) {
            if (VpnEnvironment.mode != 0 && VpnEnvironment.enabled) {
                new StringBuilder("Intranet ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
        if (Intrinsics.areEqual(key, "compresspkt")) {
            if (VpnEnvironment.mode != 0 && VpnEnvironment.enabled) {
                new StringBuilder("Compress\u00e3o ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
    }
}
