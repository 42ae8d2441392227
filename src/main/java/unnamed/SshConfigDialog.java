/*
 * Dialog fragment that edits the SSH host, port, user, password and UDPGW port kept in shared
 * preferences. onCreateView builds a TunnelConfig from those preferences and picks one of four
 * layouts: the full form, user and password only, a message only, or a not-configured message,
 * each with its own click listeners. The save methods check the visible fields, write the
 * "pserver" flag, then call restoreHomeAndDismiss, which stores every field, broadcasts
 * "restoreHome" inside the app and closes the dialog. onDestroyView stores the fields again, so
 * edits are kept however the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class SshConfigDialog extends BottomSheetDialogFragment {
  public ImageView topBarRightIcon;
  public LinearLayout fullConfigLayout;
  public TextView messageInfo;
  public TableLayout sshHostPortTable;
  public EditText sshHostInput;
  public TextInputLayout sshHostLayout;
  public EditText sshPortInput;
  public TextInputLayout sshPortLayout;
  public EditText udpgwPortInput;
  public EditText sshUserInput;
  public TextInputLayout sshUserLayout;
  public EditText sshPassInput;
  public TextInputLayout sshPassLayout;
  public ConstraintLayout applyButton;
  public TextView applyText;

  /**
   * All reads and writes in the dialog go through getPrefs, which takes its value from this
   * holder.
   */
  public final Lazy prefsLazy = LazyKt.lazy(new DispatchThunk(36, this));

  /**
   * Set from the "eptalert" argument in onCreate; when false, onCreateView fills the fields
   * without flagging blank ones, but the save paths still check them.
   */
  public boolean showAlerts = true;

  /**
   * When isDirect is true no field is checked. Otherwise host, port, user and password are checked
   * in that order, and the first blank one gets focus and the empty error, which stops the save.
   * Example: host filled and port blank stops at port, so user and password are not flagged until
   * the next attempt. Either way, a save that gets through stores pserverValue and then every
   * field via restoreHomeAndDismiss.
   */
  public final void saveServerConfig(boolean isDirect, boolean pserverValue) {
    if (isDirect) {
      SharedPreferences prefs = Objects.requireNonNull(getPrefs());
      Editor editor = prefs.edit();
      editor.putBoolean("pserver", pserverValue);
      editor.apply();
      restoreHomeAndDismiss();
      return;
    }

    if (StringsKt.isBlank(sshHostInput.getText())) {
      sshHostInput.requestFocus();
      sshHostLayout.setError(getString(R.string.empty));
      return;
    }
    if (StringsKt.isBlank(sshPortInput.getText())) {
      sshPortInput.requestFocus();
      sshPortLayout.setError(getString(R.string.empty));
      return;
    }
    if (StringsKt.isBlank(sshUserInput.getText())) {
      sshUserInput.requestFocus();
      sshUserLayout.setError(getString(R.string.empty));
      return;
    }
    if (StringsKt.isBlank(sshPassInput.getText())) {
      sshPassInput.requestFocus();
      sshPassLayout.setError(getString(R.string.empty));
      return;
    }

    SharedPreferences prefs = Objects.requireNonNull(getPrefs());
    Editor editor = prefs.edit();
    editor.putBoolean("pserver", pserverValue);
    editor.apply();
    restoreHomeAndDismiss();
  }

  /**
   * Host and port are hidden in the layout that uses this path, so only user and then password are
   * checked, and on success "pserver" is always set to true.
   */
  public final void saveCredentials() {
    if (StringsKt.isBlank(sshUserInput.getText())) {
      sshUserInput.requestFocus();
      sshUserLayout.setError(getString(R.string.empty));
      return;
    }
    if (StringsKt.isBlank(sshPassInput.getText())) {
      sshPassInput.requestFocus();
      sshPassLayout.setError(getString(R.string.empty));
      return;
    }

    SharedPreferences prefs = Objects.requireNonNull(getPrefs());
    Editor editor = prefs.edit();
    editor.putBoolean("pserver", true);
    editor.apply();
    restoreHomeAndDismiss();
  }

  /**
   * The cast is unchecked, so the lazy holder must yield a SharedPreferences.
   */
  public final SharedPreferences getPrefs() {
    return (SharedPreferences) prefsLazy.getValue();
  }

  /**
   * Writes the current text of all five inputs, whether or not they are visible in the current
   * layout.
   */
  public final void savePrefs() {
    SharedPreferences prefs = Objects.requireNonNull(getPrefs());
    Editor editor = prefs.edit();
    editor.putString("sshhost", sshHostInput.getText().toString());
    editor.putString("sshport", sshPortInput.getText().toString());
    String defaultPort = "7300";
    CharSequence port = udpgwPortInput.getText();
    // Only an empty field falls back to the default: empty text saves "7300", while "7301", or
    // even a single space, is saved as typed.
    String portToSave =
        (port.length() > 0) ? udpgwPortInput.getText().toString() : defaultPort;
    editor.putString("udpgwport", portToSave);
    editor.putString("sshuser", sshUserInput.getText().toString());
    editor.putString("sshpass", sshPassInput.getText().toString());
    // apply updates the in-memory preferences at once and writes to disk in the background, so
    // readers in this process already see the new values when the broadcast goes out.
    editor.apply();
  }

  /**
   * Fields are saved before the broadcast so receivers of "restoreHome" read the updated values;
   * setPackage limits delivery to receivers in this app's own package.
   */
  public final void restoreHomeAndDismiss() {
    savePrefs();
    requireContext()
        .sendBroadcast(
            new Intent("restoreHome")
                .setPackage(requireContext().getApplicationContext().getPackageName()));
    dismiss();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Missing arguments, or a bundle without the key, leave alerts on.
      showAlerts = args.getBoolean("eptalert", true);
    }
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflar el layout
    View v = inflater.inflate(R.layout.APKTOOL_DUPLICATE_layout_0x7f0c00c4, container, false);

    // Inicializar views
    topBarRightIcon = v.findViewById(R.id.top_bar_right_icon);
    fullConfigLayout = v.findViewById(R.id.fullcfg);
    messageInfo = v.findViewById(R.id.msginfo);
    sshHostPortTable = v.findViewById(R.id.sshhostport);
    sshHostInput = v.findViewById(R.id.sshhost);
    sshHostLayout = v.findViewById(R.id.sshhost_l);
    sshPortInput = v.findViewById(R.id.sshport);
    sshPortLayout = v.findViewById(R.id.sshport_l);
    udpgwPortInput = v.findViewById(R.id.udpgwport);
    sshUserInput = v.findViewById(R.id.sshuser);
    sshUserLayout = v.findViewById(R.id.sshuser_l);
    sshPassInput = v.findViewById(R.id.sshpass);
    sshPassLayout = v.findViewById(R.id.sshpass_l);
    applyButton = v.findViewById(R.id.aplicar);
    applyText = v.findViewById(R.id.aplicartxt);

    // Configurar listeners y lógica de inicialización
    sshHostInput.post(new CoroutineElement(this, (byte) 22));

    // The watchers are attached before the saved values are filled in below, so those setText
    // calls already pass through them.
    sshHostInput.addTextChangedListener(new SshFieldWatcher(this, (byte) 0));
    sshPortInput.addTextChangedListener(new SshFieldWatcher(this, (byte) 1));
    sshUserInput.addTextChangedListener(new SshFieldWatcher(this, (byte) 2));
    sshPassInput.addTextChangedListener(new SshFieldWatcher(this, (byte) 3));

    // These two listeners serve the full form; the SSL branches below replace them, because a view
    // keeps only its last click listener.
    topBarRightIcon.setOnClickListener(new ButtonClickListener(this, (byte) 0));

    // Botón aplicar principal
    applyButton.setOnClickListener(new ButtonClickListener(this, (byte) 1));

    // Built from the stored preferences; its sslEnabled, configured and useStoredCredentials
    // fields choose the layout below.
    TunnelConfig config =
            new TunnelConfig(
                   Objects.requireNonNull(getPrefs()), Objects.requireNonNull(getResources()), false, false);

    // All four fields are filled from preferences, with empty text when a key is missing, so
    // that saving at teardown keeps what the layout hides.
    sshHostInput.setText(getPrefs().getString("sshhost", ""));
    sshPortInput.setText(getPrefs().getString("sshport", ""));
    sshUserInput.setText(getPrefs().getString("sshuser", ""));
    sshPassInput.setText(getPrefs().getString("sshpass", ""));

    // Full form.
    if (!config.sslEnabled) {
      // Mostrar errores si showAlerts está activado
      if (showAlerts) {
        // Only the first blank field is flagged, in the same host, port, user, password order used
        // when saving, so focus lands on a single field.
        if (StringsKt.isBlank(sshHostInput.getText())) {
          sshHostInput.requestFocus();
          sshHostLayout.setError(getString(R.string.empty));
        } else if (StringsKt.isBlank(sshPortInput.getText())) {
          sshPortInput.requestFocus();
          sshPortLayout.setError(getString(R.string.empty));
        } else if (StringsKt.isBlank(sshUserInput.getText())) {
          sshUserInput.requestFocus();
          sshUserLayout.setError(getString(R.string.empty));
        } else if (StringsKt.isBlank(sshPassInput.getText())) {
          sshPassInput.requestFocus();
          sshPassLayout.setError(getString(R.string.empty));
        }
      }

    } else {
      if (config.configured) {
        if (!config.credentialsFromConfig) {
          // Solo usuario y contraseña
          messageInfo.setText(R.string.pserverlogin);
          // With the host and port table hidden, only user and password remain, which matches the
          // checks in saveCredentials.
          sshHostPortTable.setVisibility(View.GONE);

          topBarRightIcon.setOnClickListener(new ButtonClickListener(this, (byte) 2));
          applyButton.setOnClickListener(new ButtonClickListener(this, (byte) 3));

          if (showAlerts) {
            if (StringsKt.isBlank(sshUserInput.getText())) {
              sshUserInput.requestFocus();
              sshUserLayout.setError(getString(R.string.empty));
            } else if (StringsKt.isBlank(sshPassInput.getText())) {
              sshPassInput.requestFocus();
              sshPassLayout.setError(getString(R.string.empty));
            }
          }
        } else {
          // Stored credentials are used, so the whole input area is hidden and the dialog shows
          // only a message with its own listeners.
          fullConfigLayout.setVisibility(View.GONE);
          messageInfo.setText(R.string.pserverfull);

          topBarRightIcon.setOnClickListener(new ButtonClickListener(this, (byte) 4));
          applyButton.setOnClickListener(new ButtonClickListener(this, (byte) 5));
        }
      } else {
        // No configurado
        fullConfigLayout.setVisibility(View.GONE);
        messageInfo.setText(R.string.pservernull);
        applyText.setText(R.string.fechar);

        topBarRightIcon.setOnClickListener(new ButtonClickListener(this, (byte) 6));
        applyButton.setOnClickListener(new ButtonClickListener(this, (byte) 7));
      }
    }

    // UDPGW puerto
    udpgwPortInput.setText(getPrefs().getString("udpgwport", "7300"));

    AdState.showInterstitialIfReady(Objects.requireNonNull(getPrefs()), requireActivity());

    return v;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Saves on every view teardown, so text typed and then left by closing without apply is still
    // stored; after restoreHomeAndDismiss this writes the same values a second time.
    savePrefs();
  }

  @Override
  public final void onStart() {
    super.onStart();
    // getDialog and getWindow can both return null, so each is checked before the window is
    // styled.
    Dialog dialog = getDialog();
    if (dialog != null) {
      android.view.Window window = dialog.getWindow();
      if (window != null) {
        // Full width with height fitted to the content; the transparent background lets the
        // layout's own drawing show instead of the default dialog frame.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.APKTOOL_DUPLICATE_style_0x7f140137);
      }
    }
  }
}
