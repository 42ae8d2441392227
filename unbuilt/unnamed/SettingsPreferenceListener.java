package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.settings.TTSettings;

/**
 * Dispatches preference clicks by kind. Kind 0 opens the app filter dialog, and every other kind
 * opens the system app details page for this package.
 */
public final class SettingsPreferenceListener implements PreferenceListener {
    public final byte kind;

    public final TTSettings.SettingsPrefsFragment settings;

    public SettingsPreferenceListener(TTSettings.SettingsPrefsFragment settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public void handleClick(Preference preference) {
        switch (kind) {
            case 0:
                new AppFilterFragment().show(settings.getParentFragmentManager(), settings.getString(R.string.appfilter));
                break;
            default:
                // The "package:" URI names this app, so the details page opens for it. NEW_TASK is
                // added so the settings screen starts in its own task.
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + settings.requireContext().getPackageName()));
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settings.startActivity(i);
                break;
        }
    }

    /**
     * The key checks below are separate ifs, not an else chain, so each block runs on its own for
     * a matching key. Boolean keys cast newValue directly and throw if it is not a Boolean.
     */
    public void handleChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (KotlinUtils.areEqual(key, "dmode")) {
            // The switch value is stored in VpnEnvironment.connected and read back on the next
            // line to choose the night mode.
            VpnEnvironment.connected = (boolean) newValue;
            AppSettingsApplier.applyDarkMode(VpnEnvironment.connected ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (KotlinUtils.areEqual(key, "language")) {
            // The value "system" maps to LanguageCode.SYSTEM, and any other value is passed on as
            // a language tag.
            AppSettingsApplier.applyLanguage(KotlinUtils.areEqual(newValue, "system") ? LanguageCode.SYSTEM : LanguageCode.fromTag(newValue.toString()));
        }
        if (preference instanceof EditTextPreference) {
            // Blank input is not stored. dnsPmry and dnsScdry fall back to fixed defaults. Other
            // blank edit-text keys are left unchanged here.
            if (!StringUtils.isBlank(newValue.toString())) {
                ((EditTextPreference) preference).setText(newValue.toString());
                ((EditTextPreference) preference).setSummary(((EditTextPreference) preference).getText());
            } else {
                EditTextPreference editTextPreference = (EditTextPreference) preference;
                String key2 = editTextPreference.getKey();
                if (KotlinUtils.areEqual(key2, "dnsPmry")) {
                    editTextPreference.setText("8.8.8.8");
                    editTextPreference.setSummary(editTextPreference.getText());
                } else if (KotlinUtils.areEqual(key2, "dnsScdry")) {
                    editTextPreference.setText("1.1.1.1");
                    editTextPreference.setSummary(editTextPreference.getText());
                }
            }
        }
        // Turning IPv6 off also unchecks tunipv6only_, so the IPv6-only option cannot stay on
        // while IPv6 tunneling is off.
        if (KotlinUtils.areEqual(key, "tunipv6")) {
            if (!((boolean) newValue)) {
                SwitchPreference ipv6OnlyPref = settings.findPreference("tunipv6only_");
                if (ipv6OnlyPref != null) {
                    ipv6OnlyPref.setChecked(false);
                }
            }
            // status text is composed but not shown
            new StringBuilder("IPV6 Tunneling ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
            // Reconnect only when alwaysOnMode is non-zero and the VPN is enabled. setPackage
            // limits the broadcast to this app's own receivers.
            if (VpnEnvironment.alwaysOnMode != 0 && VpnEnvironment.enabled) {
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
        // Same reconnect rule as tunipv6. Without an active connection the change is only saved.
        if (KotlinUtils.areEqual(key, "tunipv6only_")) {
            if (VpnEnvironment.alwaysOnMode != 0 && VpnEnvironment.enabled) {
                new StringBuilder("IPV6 Tunneling Only ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
        if (KotlinUtils.areEqual(key, "intranet")) {
            if (VpnEnvironment.alwaysOnMode != 0 && VpnEnvironment.enabled) {
                new StringBuilder("Intranet ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
        if (KotlinUtils.areEqual(key, "compresspkt")) {
            if (VpnEnvironment.alwaysOnMode != 0 && VpnEnvironment.enabled) {
                new StringBuilder("Compress\u00e3o ").append(((boolean) newValue) ? "ativada" : "desativada").append(" pelo usu\u00e1rio! Reconectando...").toString();
                settings.requireContext().sendBroadcast(new Intent("reconnect").setPackage(settings.requireContext().getApplicationContext().getPackageName()));
            }
        }
    }
}
