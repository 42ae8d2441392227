/*
 * Bottom-sheet fragment that edits tunnel options kept in SharedPreferences. onCreateView inflates
 * the layout, binds every control and attaches listeners, then fills the controls from a
 * TunnelConfig through loadSettings. onResume reloads the controls, and onPause writes them back
 * through saveSettings. While the view exists, the fragment listens for the restoremtdcfg
 * broadcast; when the view is destroyed, it unregisters that receiver and sends restoreHome to its
 * own app. onStart sizes the dialog window and sets its animation.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProxySettingsDialog extends BottomSheetDialogFragment {

    /**
     * All view fields stay null until onCreateView binds them from the inflated layout. Every
     * later use checks for null and throws through
     * Intrinsics.throwUninitializedPropertyAccessException with the view id's name, so
     * loadSettings or saveSettings fails at once if it runs before the view exists.
     */
    public CheckBox useSniHostCheckbox;
    public CheckBox usePayloadAsCheckbox;

    public TextInputLayout payloadLayout;
    public TextInputEditText payloadInput;
    public TextInputLayout sniHostLayout;
    public TextInputEditText sniHostInput;
    public TextInputLayout payloadAsLayout;
    public TextInputEditText payloadAsInput;
    public LinearLayout proxyServerLayout;
    public TextView proxyHostView;
    public TextView proxyPortView;
    public ImageView saveIcon;

    /**
     * saveSettings stores tcpproto as true only when use_tcp is the checked id. Any other id,
     * including no selection, is stored as false.
     */
    public MaterialButtonToggleGroup protocolToggle;
    public CheckBox ipv6Checkbox;
    public CheckBox tcpFastOpenCheckbox;
    public CheckBox tlsFingerprintCheckbox;
    public CheckBox usePayloadCheckbox;
    public CheckBox useProxyCheckbox;

    /**
     * Resolved lazily on first access rather than at construction.
     */
    public final Lazy preferences = LazyKt.lazy(
            new DispatchThunk(26, this)
    );
    /**
     * Created once per fragment instance. It is registered for restoremtdcfg in onCreateView and
     * unregistered in onDestroyView, so the same object is reused if the view is recreated.
     */
    public final AppBroadcastReceiver restoreReceiver = new AppBroadcastReceiver(this, (byte) 2);

    /**
     * Every preference read and write in this class goes through this one instance. The cast
     * assumes the lazy initializer yields SharedPreferences; if it does not, the first call throws
     * ClassCastException.
     */
    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    /**
     * Copies a freshly built TunnelConfig into the views. It runs once from onCreateView and again
     * on every onResume, so values that other screens wrote while this sheet was paused replace
     * what is shown.
     */
    public final void loadSettings() {
        // requireNonNull makes missing preferences or Resources fail here instead of inside
        // TunnelConfig. The two false flags are passed by position.
        TunnelConfig config = new TunnelConfig(
                Objects.requireNonNull(getPreferences()),
                Objects.requireNonNull(getResources()),
                false,
                false
        );
        // dismiss only requests closing. The method does not return here, so every field below is
        // still filled in.
        if (config.sslEnabled) {
            dismiss();
        }
        CheckBox checkBox = this.ipv6Checkbox;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferipv6");
            throw null;
        }
        checkBox.setChecked(config.useAltTcp);
        CheckBox checkBox2 = this.tcpFastOpenCheckbox;
        if (checkBox2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tcpfo");
            throw null;
        }
        checkBox2.setChecked(config.tcpFastOpen);
        CheckBox checkBox3 = this.tlsFingerprintCheckbox;
        if (checkBox3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oftlsch");
            throw null;
        }
        checkBox3.setChecked(config.useAltPayload);
        CheckBox checkBox4 = this.usePayloadCheckbox;
        if (checkBox4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usepayload");
            throw null;
        }
        checkBox4.setChecked(config.usePayload);
        TextView textView = this.payloadInput;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }
        textView.setText(config.payload);
        CheckBox checkBox5 = this.useSniHostCheckbox;
        if (checkBox5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usesnihost");
            throw null;
        }
        checkBox5.setChecked(config.useSniHost);
        TextView textView2 = this.sniHostInput;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snihost");
            throw null;
        }
        textView2.setText(config.sniHost);
        CheckBox checkBox6 = this.usePayloadAsCheckbox;
        if (checkBox6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usepayloadas");
            throw null;
        }
        checkBox6.setChecked(config.usePayloadAt);
        TextView textView3 = this.payloadAsInput;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payloadas");
            throw null;
        }
        textView3.setText(config.payloadAt);
        CheckBox checkBox7 = this.useProxyCheckbox;
        if (checkBox7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useprxserver");
            throw null;
        }
        checkBox7.setChecked(config.useProxy);
        TextView textView4 = this.proxyHostView;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prxhost");
            throw null;
        }
        // An empty host or port is shown as R.string.empty rather than as blank text. For example,
        // a port of 8080 is shown as is, while a zero-length port is replaced by that string.
        String str2 = config.proxyHost;
        if (str2.length() == 0) {
            str2 = getString(R.string.empty);
        }
        textView4.setText(str2);
        TextView textView5 = this.proxyPortView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prxport");
            throw null;
        }
        String str3 = config.proxyPort;
        if (str3.length() == 0) {
            str3 = getString(R.string.empty);
        }
        textView5.setText(str3);

        MaterialButtonToggleGroup materialButtonToggleGroup = this.protocolToggle;
        if (materialButtonToggleGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectProto");
            throw null;
        }
        // Clearing first drops any earlier selection. The check() that follows is then always a
        // change, so the ProtocolCheckedListener attached in onCreateView hears about it even when
        // the saved protocol matches the current one.
        materialButtonToggleGroup.clearChecked();
        MaterialButtonToggleGroup materialButtonToggleGroup2 = this.protocolToggle;
        if (materialButtonToggleGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectProto");
            throw null;
        }
        materialButtonToggleGroup2.check(config.tcpProto ? R.id.use_tcp : R.id.use_udp);
    }

    /**
     * Chains every control into one editor and commits with apply, which updates the in-memory
     * preferences at once and writes to disk in the background. Proxy host and port are only read
     * here, never written.
     */
    public final void saveSettings() {
        SharedPreferences.Editor edit = getPreferences().edit();
        MaterialButtonToggleGroup materialButtonToggleGroup = this.protocolToggle;
        if (materialButtonToggleGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectProto");
            throw null;
        }
        // getCheckedButtonId returns View.NO_ID when no button is checked. That case is stored as
        // tcpproto false, the same as UDP.
        int checkedButtonId = materialButtonToggleGroup.getCheckedButtonId();
        boolean useProxy = false;

        SharedPreferences.Editor putBoolean = edit.putBoolean("tcpproto", checkedButtonId == R.id.use_tcp);
        CheckBox checkBox2 = this.ipv6Checkbox;
        if (checkBox2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferipv6");
            throw null;
        }
        SharedPreferences.Editor putBoolean2 = putBoolean.putBoolean("pIp6", checkBox2.isChecked());
        CheckBox checkBox3 = this.tcpFastOpenCheckbox;
        if (checkBox3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tcpfo");
            throw null;
        }
        SharedPreferences.Editor putBoolean3 = putBoolean2.putBoolean("tcpfastopen", checkBox3.isChecked());
        CheckBox checkBox4 = this.tlsFingerprintCheckbox;
        if (checkBox4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oftlsch");
            throw null;
        }
        SharedPreferences.Editor putBoolean4 = putBoolean3.putBoolean("tlsCHof", checkBox4.isChecked());
        CheckBox checkBox5 = this.usePayloadCheckbox;
        if (checkBox5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usepayload");
            throw null;
        }
        SharedPreferences.Editor putBoolean5 = putBoolean4.putBoolean("upayload", checkBox5.isChecked());
        TextInputEditText payloadEdit = this.payloadInput;
        if (payloadEdit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        }
        // String.valueOf turns a null Editable into the text null instead of throwing.
        SharedPreferences.Editor putString = putBoolean5.putString("payload", String.valueOf(payloadEdit.getText()));
        CheckBox checkBox6 = this.useSniHostCheckbox;
        if (checkBox6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usesnihost");
            throw null;
        }
        SharedPreferences.Editor putBoolean6 = putString.putBoolean("usnihost", checkBox6.isChecked());
        TextInputEditText sniHostEdit = this.sniHostInput;
        if (sniHostEdit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snihost");
            throw null;
        }
        SharedPreferences.Editor putString2 = putBoolean6.putString("snihost", String.valueOf(sniHostEdit.getText()));
        CheckBox checkBox7 = this.usePayloadAsCheckbox;
        if (checkBox7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usepayloadas");
            throw null;
        }
        SharedPreferences.Editor putBoolean7 = putString2.putBoolean("upayloadat", checkBox7.isChecked());
        TextInputEditText payloadAsEdit = this.payloadAsInput;
        if (payloadAsEdit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payloadas");
            throw null;
        }
        SharedPreferences.Editor putString3 = putBoolean7.putString("payloadat", String.valueOf(payloadAsEdit.getText()));
        CheckBox checkBox8 = this.useProxyCheckbox;
        if (checkBox8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useprxserver");
            throw null;
        }
        // The proxy is only enabled when both a host and a port were saved.
        if (checkBox8.isChecked()) {
            // The check uses the stored prxhost and prxport, not the on-screen TextViews. For
            // example, a saved host with an empty saved port stores uprx false even though the
            // checkbox is ticked.
            CharSequence proxyHost = getPreferences().getString("prxhost", "");
            if (proxyHost.length() > 0) {
                CharSequence proxyPort = getPreferences().getString("prxport", "");
                if (proxyPort.length() > 0) {
                    useProxy = true;
                }
            }
        }
        SharedPreferences.Editor putBoolean8 = putString3.putBoolean("uprx", useProxy);
        putBoolean8.apply();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_settings_ssl, container, false);

        saveIcon = view.findViewById(R.id.ic_salvar);
        protocolToggle = view.findViewById(R.id.selectProto);
        ipv6Checkbox = view.findViewById(R.id.preferipv6);
        tcpFastOpenCheckbox = view.findViewById(R.id.tcpfo);
        tlsFingerprintCheckbox = view.findViewById(R.id.oftlsch);
        usePayloadCheckbox = view.findViewById(R.id.usepayload);
        payloadLayout = view.findViewById(R.id.payloadL);
        payloadInput = view.findViewById(R.id.payload);
        useSniHostCheckbox = view.findViewById(R.id.usesnihost);
        sniHostLayout = view.findViewById(R.id.snihostL);
        sniHostInput = view.findViewById(R.id.snihost);
        usePayloadAsCheckbox = view.findViewById(R.id.usepayloadas);
        payloadAsInput = view.findViewById(R.id.payloadas);
        payloadAsLayout = view.findViewById(R.id.payloadasL);
        useProxyCheckbox = view.findViewById(R.id.useprxserver);
        proxyServerLayout = view.findViewById(R.id.prxserverL);
        proxyHostView = view.findViewById(R.id.prxhost);
        proxyPortView = view.findViewById(R.id.prxport);

        MaterialButtonToggleGroup materialButtonToggleGroup = this.protocolToggle;
        if (materialButtonToggleGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectProto");
            throw null;
        }
        // Attached before loadSettings runs, so the protocol restored there already reaches this
        // listener.
        materialButtonToggleGroup.addOnButtonCheckedListener(new ProtocolCheckedListener(this));
        TextView textView = this.proxyHostView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prxhost");
            throw null;
        }
        // post queues the CoroutineElement on the view's message queue. It runs later on the main
        // thread, once the view is attached, not during onCreateView.
        textView.post(new CoroutineElement(this, (byte) 9));

        // Reads the saved SSH server values; the result is not used.
        if (getPreferences().getBoolean("pserver", false)) {
            String str = "";
            String string = getPreferences().getString("sshhost", "");
            if ((string == null ? "" : string).length() > 0) {
                String string2 = getPreferences().getString("sshport", "");
                (string2 != null ? string2 : str).length();
            }
        }

        View view2 = this.saveIcon;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ic_salvar");
            throw null;
        }
        // Each ProxySettingsClickListener and ProxySettingsCheckListener gets its own byte tag, 0
        // to 3 per class, so one class serves several controls.
        view2.setOnClickListener(new ProxySettingsClickListener(this, (byte) 1));

        CheckBox checkBox2 = this.usePayloadCheckbox;
        if (checkBox2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usepayload");
            throw null;
        }
        checkBox2.setOnCheckedChangeListener(new ProxySettingsCheckListener(this, (byte) 0));

        TextInputLayout textInputLayout = this.payloadLayout;
        if (textInputLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payloadL");
            throw null;
        }
        textInputLayout.setEndIconOnClickListener(new ProxySettingsClickListener(this, (byte) 2));

        CheckBox checkBox3 = this.useSniHostCheckbox;
        if (checkBox3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usesnihost");
            throw null;
        }
        checkBox3.setOnCheckedChangeListener(new ProxySettingsCheckListener(this, (byte) 1));

        CheckBox checkBox4 = this.usePayloadAsCheckbox;
        if (checkBox4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usepayloadas");
            throw null;
        }
        checkBox4.setOnCheckedChangeListener(new ProxySettingsCheckListener(this, (byte) 2));

        TextInputLayout textInputLayout2 = this.payloadAsLayout;
        if (textInputLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payloadasL");
            throw null;
        }
        textInputLayout2.setEndIconOnClickListener(new ProxySettingsClickListener(this, (byte) 3));

        CheckBox checkBox5 = this.useProxyCheckbox;
        if (checkBox5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useprxserver");
            throw null;
        }
        checkBox5.setOnCheckedChangeListener(new ProxySettingsCheckListener(this, (byte) 3));

        LinearLayout linearLayout = this.proxyServerLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prxserverL");
            throw null;
        }
        linearLayout.setOnClickListener(new ProxySettingsClickListener(this, (byte) 0));

        // Runs only after every listener is set. CompoundButton.setChecked fires
        // OnCheckedChangeListener whenever the state changes, so restored checkbox states pass
        // through the same listeners a user's tap would.
        loadSettings();

        // Context.RECEIVER_NOT_EXPORTED, from API 33, keeps other apps from delivering
        // "restoremtdcfg" to this receiver.
        if (Build.VERSION.SDK_INT < 33) {
            ContextCompat.registerReceiver(
                    requireContext(),
                    restoreReceiver,
                    new IntentFilter("restoremtdcfg"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );
        } else {
            requireContext().registerReceiver(
                    restoreReceiver,
                    new IntentFilter("restoremtdcfg"),
                    Context.RECEIVER_NOT_EXPORTED
            );
        }

        // requireActivity throws IllegalStateException if the fragment is not attached. Otherwise,
        // showInterstitialIfReady gets the preferences and the hosting activity.
        boolean adsInitialized = AdState.adsReady;
        FragmentActivity activity = requireActivity();
        SharedPreferences preferences = getPreferences();
        AdState.showInterstitialIfReady(preferences, activity);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Any exception from unregisterReceiver is swallowed, such as the IllegalArgumentException
        // raised for a receiver that is not registered, so the restoreHome broadcast below still
        // goes out.
        try {
            Context context = getContext();
            if (context != null)
                context.unregisterReceiver(restoreReceiver);
        } catch (Exception unused) {
        }

        Context context = getContext();
        if (context != null) {
            // When the application context gives a package name, setPackage keeps delivery of
            // restoreHome within this app.
            Intent intent = new Intent("restoreHome");

            Context context2 = getContext();
            context.sendBroadcast(intent.setPackage(context2 != null && (context2 = context2.getApplicationContext()) != null ? context2.getPackageName() : null));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saving on every pause keeps edits even when the user leaves by switching apps rather
        // than by closing the sheet.
        saveSettings();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here lets the views reflect what the preferences hold after any change made
        // while this sheet was paused.
        loadSettings();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The dialog window is available by onStart. Width fills the parent and height wraps the
        // content, ColorDrawable(0) gives a fully transparent background, and
        // SlidingDialogAnimation animates the window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.SlidingDialogAnimation);
            }
        }
    }
}
