/*
 * Edits the proxy host and port kept in the default SharedPreferences. Both fields start from the
 * stored values. Apply saves only when neither field is blank, storing the trimmed values and
 * setting "uprx" to true. It then pushes them into any ProxySettingsDialog open in the same parent
 * FragmentManager, and closes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

/**
 * The proxy server ("prxhost", "prxport"). Opened with "eptalert" true when a start found the
 * proxy on but empty: the empty fields show their error at once. Saving turns the proxy on.
 */
public final class ProxyAlertDialog extends BottomSheetDialogFragment {
    public TextInputLayout hostLayout;
    public TextInputEditText hostInput;
    public TextInputLayout portLayout;
    public TextInputEditText portInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.proxy_server, container, false);
        hostLayout = view.findViewById(R.id.prxhostL);
        hostInput = view.findViewById(R.id.prxhost);
        portLayout = view.findViewById(R.id.prxportL);
        portInput = view.findViewById(R.id.prxport);
        // A missing key loads as an empty field.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        hostInput.setText(prefs.getString("prxhost", ""));
        portInput.setText(prefs.getString("prxport", ""));
        // requireArguments throws when no bundle was set, so each caller must pass one, as
        // ProxySettingsClickListener does with false.
        if (requireArguments().getBoolean("eptalert", false)) {
            validate();
        }
        view.findViewById(R.id.aplicar).setOnClickListener(v -> {
            // A failed check keeps the sheet open with the error shown, and nothing is saved.
            if (!validate()) return;
            // Values are trimmed first, so " 8080 " is stored as "8080". apply writes in the
            // background.
            prefs.edit().putString("prxhost", String.valueOf(hostInput.getText()).trim())
                    .putString("prxport", String.valueOf(portInput.getText()).trim())
                    .putBoolean("uprx", true).apply();
            // The connection settings, when open, show the saved server in use and keep their own edits.
            for (Fragment open : getParentFragmentManager().getFragments()) {
                if (open instanceof ProxySettingsDialog) {
                    ((ProxySettingsDialog) open).useProxyCheckbox.setChecked(true);
                    ((ProxySettingsDialog) open).proxyHostView.setText(String.valueOf(hostInput.getText()).trim());
                    ((ProxySettingsDialog) open).proxyPortView.setText(String.valueOf(portInput.getText()).trim());
                }
            }
            dismiss();
        });
        return view;
    }

    /** Marks the first empty field; false while one is empty. */
    private boolean validate() {
        // Both errors are cleared first, so a field fixed since the last check loses its mark.
        hostLayout.setError(null);
        portLayout.setError(null);
        // isBlank counts whitespace-only text as empty, matching the trim on save. The host is
        // checked first, so with both fields empty only the host is marked and focused.
        if (StringsKt.isBlank(String.valueOf(hostInput.getText()))) {
            hostLayout.setError(getString(R.string.empty));
            hostInput.requestFocus();
            return false;
        }
        if (StringsKt.isBlank(String.valueOf(portInput.getText()))) {
            portLayout.setError(getString(R.string.empty));
            portInput.requestFocus();
            return false;
        }
        return true;
    }
}
