/*
 * Bottom-sheet dialog that edits connection-method settings stored in SharedPreferences.
 * onCreateView binds every view, attaches listeners, fills the views through loadSettingsToViews,
 * registers restoreReceiver and hands off to AdManager. Settings round-trip through the lifecycle:
 * onPause writes the views with saveSettingsToPrefs, and onResume reads them back. onDestroyView
 * drops the receiver and broadcasts "restoreHome" within this app, and onStart sizes and styles
 * the dialog window.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Objects;

public final class SettingsFragment extends BottomSheetDialogFragment {

    /**
     * Registered for "restoremtdcfg" in onCreateView and unregistered in onDestroyView, so it
     * listens only while the view exists.
     */
    public final AppBroadcastReceiver restoreReceiver = new AppBroadcastReceiver(this, (byte) 2);

    /**
     * View fields stay null until onCreateView binds them, which is why every use below checks for
     * null first.
     */
    public ImageView saveButton;
    public Spinner methodSpinner;
    public LinearLayout customConfigLayout;
    public TextInputLayout payloadLayout;
    public TextInputEditText payloadInput;
    public TextInputEditText sniHostInput;
    public TextInputEditText payloadAsInput;
    public ConstraintLayout applyButton;

    /**
     * The preferences are produced by DispatchThunk on the first getPrefs call, and that same
     * instance is returned on every later call.
     */
    public final Lazy prefsLazy = LazyKt.lazy(new DispatchThunk(6, this));

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public CheckBox useSniHostBox;
    public TextInputLayout sniHostLayout;
    public CheckBox usePayloadAsBox;
    public TextInputLayout payloadAsLayout;
    public CheckBox useProxyBox;
    public LinearLayout proxyServerLayout;
    public TextView proxyHostView;
    public TextView proxyPortView;
    public CheckBox usePayloadBox;

    /**
     * Copies the stored settings, read through ProxyConfig, into the views. It needs onCreateView
     * to have bound every view, and it runs from onCreateView and again from each onResume.
     */
    public final void loadSettingsToViews() {
        final ProxyConfig config = new ProxyConfig(
                Objects.requireNonNull(getPrefs()),
                Objects.requireNonNull(getResources()),
                false,
                false
        );
        // A dismiss request does not end the method; the views are still filled below.
        if (config.dismissRequested) {
            dismiss();
        }
        // A null view goes to LocalGet.throwUninitialized with the field's name, and the throw
        // null after it ensures this path never falls through; the same pattern repeats for every
        // view.
        if (methodSpinner == null) {
            LocalGet.throwUninitialized("spnMetodos");
            throw null;
        }
        // A stored index at or past the R.array.metodos length falls back to 0; with three
        // entries, method 5 selects entry 0, while method 2 is kept.
        methodSpinner.setSelection(config.method < getResources().getStringArray(R.array.metodos).length ? config.method : 0);
        if (usePayloadBox == null) {
            LocalGet.throwUninitialized("usepayload");
            throw null;
        }
        usePayloadBox.setChecked(config.usePayload);
        if (payloadInput == null) {
            LocalGet.throwUninitialized("payload");
            throw null;
        }
        payloadInput.setText(config.payload);
        if (useSniHostBox == null) {
            LocalGet.throwUninitialized("usesnihost");
            throw null;
        }
        useSniHostBox.setChecked(config.useSniHost);
        if (sniHostInput == null) {
            LocalGet.throwUninitialized("snihost");
            throw null;
        }
        sniHostInput.setText(config.sniHost);
        if (usePayloadAsBox == null) {
            LocalGet.throwUninitialized("usepayloadas");
            throw null;
        }
        usePayloadAsBox.setChecked(config.usePayloadAt);
        if (payloadAsInput == null) {
            LocalGet.throwUninitialized("payloadas");
            throw null;
        }
        payloadAsInput.setText(config.payloadAt);
        if (useProxyBox == null) {
            LocalGet.throwUninitialized("useprxserver");
            throw null;
        }
        useProxyBox.setChecked(config.useProxy);
        if (proxyHostView == null) {
            LocalGet.throwUninitialized("prxhost");
            throw null;
        }
        // An empty stored host or port shows the R.string.empty text instead of leaving the view
        // blank.
        CharSequence proxyHost = config.proxyHost;
        if (proxyHost.length() == 0) {
            proxyHost = getString(R.string.empty);
            proxyHost.getClass();
        }
        proxyHostView.setText(proxyHost);
        if (proxyPortView == null) {
            LocalGet.throwUninitialized("prxport");
            throw null;
        }
        CharSequence proxyPort = config.proxyPort;
        if (proxyPort.length() == 0) {
            proxyPort = getString(R.string.empty);
            proxyPort.getClass();
        }
        proxyPortView.setText(proxyPort);
    }

    /**
     * Writes the view state to prefs under fixed keys through one editor applied once at the end,
     * so a failed null-view check part way through leaves prefs unchanged.
     */
    public final void saveSettingsToPrefs() {
        SharedPreferences p = getPrefs();
        p.getClass();
        final SharedPreferences.Editor editor = p.edit();
        if (methodSpinner == null) {
            LocalGet.throwUninitialized("spnMetodos");
            throw null;
        }
        editor.putInt("metodo", methodSpinner.getSelectedItemPosition());
        if (usePayloadBox == null) {
            LocalGet.throwUninitialized("usepayload");
            throw null;
        }
        editor.putBoolean("upayload", usePayloadBox.isChecked());
        if (payloadInput == null) {
            LocalGet.throwUninitialized("payload");
            throw null;
        }
        editor.putString("payload", String.valueOf(payloadInput.getText()));
        if (useSniHostBox == null) {
            LocalGet.throwUninitialized("usesnihost");
            throw null;
        }
        editor.putBoolean("usnihost", useSniHostBox.isChecked());
        if (sniHostInput == null) {
            LocalGet.throwUninitialized("snihost");
            throw null;
        }
        editor.putString("snihost", String.valueOf(sniHostInput.getText()));
        if (usePayloadAsBox == null) {
            LocalGet.throwUninitialized("usepayloadas");
            throw null;
        }
        editor.putBoolean("upayloadat", usePayloadAsBox.isChecked());
        if (payloadAsInput == null) {
            LocalGet.throwUninitialized("payloadas");
            throw null;
        }
        editor.putString("payloadat", String.valueOf(payloadAsInput.getText()));
        if (useProxyBox == null) {
            LocalGet.throwUninitialized("useprxserver");
            throw null;
        }
        // uprx is true only when the box is checked and the prxhost and prxport values already in
        // prefs are both non-empty; the host and port views are not consulted. For example, a
        // checked box with a stored host but an empty port stores false.
        boolean proxyActive = false;
        if (useProxyBox.isChecked()) {
            CharSequence host = getPrefs().getString("prxhost", "");
            host.getClass();
            if (host.length() > 0) {
                CharSequence port = getPrefs().getString("prxport", "");
                port.getClass();
                if (port.length() > 0) {
                    proxyActive = true;
                }
            }
        }
        editor.putBoolean("uprx", proxyActive);
        // apply updates the in-memory prefs at once and writes to disk in the background, so
        // onPause is not blocked on storage.
        editor.apply();
    }

    /**
     * Order matters here: views must be bound before any listener or load step touches them, and
     * every listener is attached before loadSettingsToViews runs.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        final View view = inflater.inflate(R.layout.connection_methods, container, false);

        // Each lookup is followed by getClass, so a view missing from the layout fails at once
        // with NullPointerException rather than being cast and stored as null.
        View v = view.findViewById(R.id.ic_salvar);
        v.getClass();
        saveButton = (ImageView) v;
        v = view.findViewById(R.id.spnMethod);
        v.getClass();
        methodSpinner = (Spinner) v;
        v = view.findViewById(R.id.cfgMtdCustom);
        v.getClass();
        customConfigLayout = (LinearLayout) v;
        v = view.findViewById(R.id.usepayload);
        v.getClass();
        usePayloadBox = (CheckBox) v;
        v = view.findViewById(R.id.payloadL);
        v.getClass();
        payloadLayout = (TextInputLayout) v;
        v = view.findViewById(R.id.payload);
        v.getClass();
        payloadInput = (TextInputEditText) v;
        v = view.findViewById(R.id.usesnihost);
        v.getClass();
        useSniHostBox = (CheckBox) v;
        v = view.findViewById(R.id.snihostL);
        v.getClass();
        sniHostLayout = (TextInputLayout) v;
        v = view.findViewById(R.id.snihost);
        v.getClass();
        sniHostInput = (TextInputEditText) v;
        v = view.findViewById(R.id.usepayloadas);
        v.getClass();
        usePayloadAsBox = (CheckBox) v;
        v = view.findViewById(R.id.payloadas);
        v.getClass();
        payloadAsInput = (TextInputEditText) v;
        v = view.findViewById(R.id.payloadasL);
        v.getClass();
        payloadAsLayout = (TextInputLayout) v;
        v = view.findViewById(R.id.useproxy);
        v.getClass();
        useProxyBox = (CheckBox) v;
        v = view.findViewById(R.id.prxserverL);
        v.getClass();
        proxyServerLayout = (LinearLayout) v;
        v = view.findViewById(R.id.prxhost);
        v.getClass();
        proxyHostView = (TextView) v;
        v = view.findViewById(R.id.prxport);
        v.getClass();
        proxyPortView = (TextView) v;
        v = view.findViewById(R.id.aplicar);
        v.getClass();
        applyButton = (ConstraintLayout) v;

        v = proxyHostView;
        if (v == null) {
            LocalGet.throwUninitialized("prxhost");
            throw null;
        }
        // Posting defers the task to a later pass of the main thread's queue instead of running it
        // inside onCreateView.
        v.post(new ViewPostTask(9, this));
        if (getPrefs().getBoolean("pserver", false)) {
            SharedPreferences p = getPrefs();
            String s = "";
            String host = p.getString("sshhost", "");
            // The values are read but not used.
            if ((host == null ? "" : host).length() > 0) {
                String port = getPrefs().getString("sshport", "");
                (port != null ? port : s).length();
            }
        }

        v = saveButton;
        if (v == null) {
            LocalGet.throwUninitialized("ic_salvar");
            throw null;
        }
        // Each ClickAction and CheckChangeListener receives this fragment and a distinct number:
        // the click targets get 0 to 4, and the check boxes get 0 to 3.
        v.setOnClickListener(new ClickAction(this, 1));
        v = applyButton;
        if (v == null) {
            LocalGet.throwUninitialized("aplicar");
            throw null;
        }
        v.setOnClickListener(new ClickAction(this, 2));
        if (methodSpinner == null) {
            LocalGet.throwUninitialized("spnMetodos");
            throw null;
        }
        methodSpinner.setOnItemSelectedListener(new MethodSelectListener(1, this));
        if (usePayloadBox == null) {
            LocalGet.throwUninitialized("usepayload");
            throw null;
        }
        usePayloadBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        v = payloadLayout;
        if (v == null) {
            LocalGet.throwUninitialized("payloadL");
            throw null;
        }
        ((TextInputLayout) v).setEndIconOnClickListener(new ClickAction(this, 3));
        if (useSniHostBox == null) {
            LocalGet.throwUninitialized("usesnihost");
            throw null;
        }
        useSniHostBox.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        if (usePayloadAsBox == null) {
            LocalGet.throwUninitialized("usepayloadas");
            throw null;
        }
        usePayloadAsBox.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        v = (View) payloadAsLayout;
        if (v == null) {
            LocalGet.throwUninitialized("payloadasL");
            throw null;
        }
        ((TextInputLayout) v).setEndIconOnClickListener(new ClickAction(this, 4));
        if (useProxyBox == null) {
            LocalGet.throwUninitialized("useprxserver");
            throw null;
        }
        useProxyBox.setOnCheckedChangeListener(new CheckChangeListener(this, 3));
        v = proxyServerLayout;
        if (v == null) {
            LocalGet.throwUninitialized("prxserverL");
            throw null;
        }
        v.setOnClickListener(new ClickAction(this, 0));

        // Because this runs after the listeners are attached, a setChecked call that changes a
        // box's state fires its CheckChangeListener, and the spinner selection can reach
        // MethodSelectListener.
        loadSettingsToViews();

        // Below API 33 the plain overload is used; from 33 on, flag 4,
        // Context.RECEIVER_NOT_EXPORTED, limits the receiver to broadcasts from this app.
        if (Build.VERSION.SDK_INT < 33) {
            requireContext().registerReceiver(restoreReceiver, new IntentFilter("restoremtdcfg"));
        } else {
            requireContext().registerReceiver(restoreReceiver, new IntentFilter("restoremtdcfg"), 4);
        }

        boolean isLoading = AdManager.appOpenLoading;
        FragmentActivity activity = requireActivity();
        activity.getClass();
        SharedPreferences p = getPrefs();
        p.getClass();
        // Runs on every view creation with the prefs and the host activity; requireActivity throws
        // if the fragment is not attached.
        AdManager.showInterstitialIfReady(p, activity);

        return (View) view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example if onCreateView failed before registering, so the error is swallowed.
        try {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(restoreReceiver);
            }
        } catch (Exception ignored) {
        }

        Context ctx = getContext();
        if (ctx != null) {
            // The broadcast is limited to this app's package; if no application context is found,
            // packageName stays null and setPackage(null) leaves the intent without a package
            // restriction.
            Intent intent = new Intent("restoreHome");
            Context current = getContext();
            String packageName = null;
            if (current != null) {
                Context applicationContext = current.getApplicationContext();
                if (applicationContext != null) {
                    packageName = applicationContext.getPackageName();
                }
            }
            ctx.sendBroadcast(intent.setPackage(packageName));
        }
    }

    @Override
    public final void onPause() {
        // Saves on each pause, including when the sheet is closing, since onPause comes before
        // onDestroyView.
        super.onPause();
        saveSettingsToPrefs();
    }

    @Override
    public final void onResume() {
        // Reloads on each resume, so values changed in prefs while paused, including the proxy
        // host and port that this class only reads, show up in the views.
        super.onResume();
        loadSettingsToViews();
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Returns early when there is no dialog or window, for example when the fragment is not
        // shown as a dialog, leaving the window unstyled.
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that fits
        // the content; ColorDrawable(0) makes the window background transparent.
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.DialogFragmentAnimationTopSlide);
    }
}
