/*
 * Bottom-sheet dialog for choosing a port from the portas string array, where the last entry
 * stands for a custom port typed into customPortField. onCreateView binds the views, reads through
 * TunnelConfig whether SSL is enabled, attaches the listeners and restores the saved spinner
 * position and custom text. applyAndClose checks the custom field before savePorts writes and the
 * sheet closes. onDestroyView saves again and broadcasts restoreHome. All preference access goes
 * through the lazily built prefsHolder.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PortConfigDialog extends BottomSheetDialogFragment {
    /**
     * Builds the SharedPreferences lazily: DispatchThunk(5, this) runs on the first getValue, and
     * every use casts the value to SharedPreferences.
     */
    public final Lazy prefsHolder;
    public ImageView saveIcon;
    public TextView portsLink;
    public Spinner portSpinner;
    public EditText customPortField;
    public TextInputLayout customPortLayout;
    public LinearLayout applyButton;
    public String[] portas;
    /**
     * True when the tunnel config has SSL enabled; in that case the custom entry may be saved with
     * an empty field.
     */
    public boolean hasPortLimit;

    public PortConfigDialog() {
        DispatchThunk initializer = new DispatchThunk(5, this);
        prefsHolder = LazyKt.lazy(initializer);
    }

    public final void applyAndClose() {
        // Check if custom port needs validation
        if (!hasPortLimit && portSpinner.getSelectedItemPosition() == portas.length - 1) {
            if (customPortField.getText().toString().isEmpty()) {
                customPortLayout.setError(getString(R.string.empty));
                return;
            }
        }
        savePorts();
        dismiss();
    }

    public final void savePorts() {
        // Saves when a preset is chosen, or when the custom entry is chosen and the field has text
        // or SSL is on. With four entries, position 1 always saves, while position 3 with an empty
        // field saves only if hasPortLimit. The port key stores the spinner position, not a port
        // number.
        if (portSpinner.getSelectedItemPosition() == portas.length - 1 && (!customPortField.getText().toString().isEmpty() || hasPortLimit) || portSpinner.getSelectedItemPosition() < portas.length - 1) {
            SharedPreferences.Editor prefs = ((SharedPreferences) prefsHolder.getValue()).edit();
            prefs.putInt("port", portSpinner.getSelectedItemPosition());
            prefs.putString("cport", customPortField.getText().toString());
            prefs.apply();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.port_cfg, container, false);

        // Initialize arrays and views
        portas = getResources().getStringArray(R.array.portas);
        saveIcon = view.findViewById(R.id.ic_salvar);
        portsLink = view.findViewById(R.id.portsavailablelink);
        portSpinner = view.findViewById(R.id.spinnerportas);
        customPortField = view.findViewById(R.id.customport);
        customPortLayout = view.findViewById(R.id.customportl);
        applyButton = view.findViewById(R.id.aplicar);

        // Configure custom port field text watcher
        customPortField.addTextChangedListener(new PortTextWatcher(this, 2));

        // Check port limitations
        TunnelConfig config = new TunnelConfig((SharedPreferences) prefsHolder.getValue(), getResources(), true, true);
        hasPortLimit = config.sslEnabled;

        // With SSL on and no custom port in the config, the spinner gets a copy of portas without
        // its last entry, so the custom option is not offered. Otherwise no adapter is set here.
        if (hasPortLimit && config.customPort.isEmpty()) {
            ArrayAdapter<Object> adapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, Arrays.copyOfRange(portas, 0, portas.length - 1));
            portSpinner.setAdapter(adapter);
        }

        // Configure spinner selection listener
        portSpinner.setOnItemSelectedListener(new MethodSelectListener(0, this));

        // Configure UI listeners
        saveIcon.setOnClickListener(new PortClickListener(this, 0));
        applyButton.setOnClickListener(new PortClickListener(this, 1));

        // Configure links
        portsLink.setText(Html.fromHtml(getString(R.string.portsavailablelink), Html.FROM_HTML_MODE_COMPACT));
        portsLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Restore saved values
        portSpinner.setSelection(((SharedPreferences) prefsHolder.getValue()).getInt("port", 0));
        customPortField.setText(((SharedPreferences) prefsHolder.getValue()).getString("cport", ""));

        AdState.showInterstitialIfReady((SharedPreferences) prefsHolder.getValue(), requireActivity());

        return view;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Saves on every teardown, so a valid choice persists even when the sheet closes without
        // apply; savePorts still refuses an empty custom entry.
        savePorts();

        Context context = getContext();
        if (context != null) {
            Context current = getContext();
            Context applicationContext = current != null ? current.getApplicationContext() : null;
            // setPackage limits the restoreHome broadcast to receivers in this app's package.
            context.sendBroadcast(new Intent("restoreHome").setPackage(
                applicationContext != null ? applicationContext.getPackageName() : null));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the window full width and as tall as its content, with a transparent
                // background and a top-slide animation.
                window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(R.style.DialogFragmentAnimationTopSlide);
            }
        }
    }


}
