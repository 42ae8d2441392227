/*
 * A bottom-sheet form that edits an SSH-tunnel export configuration, persists it to
 * SharedPreferences and starts a document-creation flow to export it. onCreateView binds the
 * views, reads a "cryptoconfig" preference to decide whether the SSH and message fields apply,
 * attaches listeners, then restores saved values and sets which sections are shown. startExport
 * checks the required fields before launching the system file picker through exportLauncher.
 * savePrefs runs on every pause and view destruction, so the form's state survives leaving the
 * sheet; both it and startExport read the bound view fields, so they need onCreateView to have run
 * first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.nio.charset.StandardCharsets;

public final class SshConfigDialogFragment extends BottomSheetDialogFragment {
    public MaterialCardView msgPreviewCard;
    public TextView msgPreviewHint, msgPreviewText;
    public LinearLayout exportDataLayout, sshUserPassLayout;
    public TableLayout sshHostPortLayout;
    public ImageView exportButton, shareButton;
    public EditText configNameInput, sshHostInput, sshPortInput, sshUserInput, sshPassInput;
    public TextInputEditText messageInput;
    public TextInputLayout messageLayout;
    public TextInputLayout configNameLayout, sshHostLayout, sshPortLayout, sshUserLayout, sshPassLayout;

    public TextView htmlSppText;
    public CheckBox addMsgCheck, blockTorrentCheck, sshServerCheck, blockRootDevCheck, blockMcCheck, sshLoginCheck;
    /**
     * isCryptoConfigured is true when the "cryptoconfig" preference is non-empty; it then hides
     * the export data section, skips the SSH field checks in startExport and limits savePrefs to
     * the config name.
     */
    public boolean hasCryptoConfig, isCryptoConfigured;

    // Lazily resolved preferences holder
    public final Lazy prefsLazy = LazyKt.lazy(new DispatchThunk(37, this));

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; the picker's result goes to DelegatingCallback
     * with selector 5.
     */
    public final ActivityResultLauncher<Intent> exportLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DelegatingCallback(this, (byte) 5));

    /**
     * The first call resolves prefsLazy, and later calls return the same cached SharedPreferences
     * instance.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    /**
     * Checks run in a fixed order (host, port, user, password, then name), and the first failure
     * sets an "empty" error on its layout and returns without launching. When isCryptoConfigured
     * is set, only the name is checked.
     */
    public final void startExport() {
        if (!isCryptoConfigured) {
            if (sshServerCheck.isChecked()) {
                if (sshHostInput.getText() == null || StringsKt.isBlank(sshHostInput.getText())) {
                    sshHostLayout.setError(getString(R.string.empty));
                    return;
                }
                if (sshPortInput.getText() == null || StringsKt.isBlank(sshPortInput.getText())) {
                    sshPortLayout.setError(getString(R.string.empty));
                    return;
                }
            }
            // User and password are required only when both the server and login boxes are ticked;
            // with login ticked but server unticked, neither is checked.
            if (sshServerCheck.isChecked() && sshLoginCheck.isChecked()) {
                if (sshUserInput.getText() == null || StringsKt.isBlank(sshUserInput.getText())) {
                    sshUserLayout.setError(getString(R.string.empty));
                    return;
                }
                if (sshPassInput.getText() == null || StringsKt.isBlank(sshPassInput.getText())) {
                    sshPassLayout.setError(getString(R.string.empty));
                    return;
                }
            }
        }
        // Unlike the SSH fields, this tests only for zero length, so a name made only of spaces
        // passes.
        if (configNameInput.getText().length() == 0) {
            configNameLayout.setError(getString(R.string.empty));
            configNameInput.requestFocus();
            return;
        }
        // Slashes are stripped and written back into the field, so the suggested title and the
        // saved "cfgname" match; for example "my/cfg" becomes "my/cfg" → "mycfg", giving the title
        // "mycfg.tls".
        configNameInput.setText(StringsKt.replace(configNameInput.getText().toString(), "/", "", false));
        var intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_TITLE, (configNameInput.getText().toString() + ".tls"));
        exportLauncher.launch(intent);
    }

    /**
     * The name goes through its own editor and is always saved, Base64-encoded as UTF-8 without
     * line breaks. The rest is written only when not crypto-configured, so existing SSH values are
     * kept in that mode.
     */
    public final void savePrefs() {
        var prefs = getPrefs();
        var editor = prefs.edit();
        editor.putString("cfgname", Base64.encodeToString(configNameInput.getText().toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        editor.apply();
        if (!isCryptoConfigured) {
            editor = prefs.edit();
            // Encoded the same way as "cfgname", so onCreateView can decode both with the same
            // Base64 and UTF-8 steps.
            editor.putString("mensagem", Base64.encodeToString(String.valueOf(messageInput.getText()).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            editor.putBoolean("bloqmc", blockMcCheck.isChecked());
            editor.putBoolean("exsshserver", sshServerCheck.isChecked());
            editor.putString("sshhost", sshHostInput.getText().toString());
            editor.putString("sshport", sshPortInput.getText().toString());
            editor.putBoolean("exsshlogin", sshLoginCheck.isChecked());
            editor.putString("sshuser", sshUserInput.getText().toString());
            editor.putString("sshpass", sshPassInput.getText().toString());
            editor.putBoolean("addmsg", addMsgCheck.isChecked());
            editor.putBoolean("blockTorrent", blockTorrentCheck.isChecked());
            editor.putBoolean("blockRootDev", blockRootDevCheck.isChecked());
            editor.apply();
        }
    }

    /**
     * Sends a broadcast with action "ssb", restricted by setPackage to this app's own package. It
     * carries the text, a duration of 3000 and an empty "act" extra.
     */
    public final void showMessage(final String msg) {
        var intent = new Intent("ssb");
        intent.putExtra("msg", msg);
        intent.putExtra("dur", 3000);
        intent.putExtra("act", "");
        intent.setPackage(requireContext().getApplicationContext().getPackageName());
        requireContext().sendBroadcast(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var dialogView = inflater.inflate(R.layout.ssh_config_dialog, container, false);

        shareButton = dialogView.findViewById(R.id.share_button);
        exportButton = dialogView.findViewById(R.id.export_button);
        exportDataLayout = dialogView.findViewById(R.id.export_data_layout);
        configNameInput = dialogView.findViewById(R.id.config_name_input);
        configNameLayout = dialogView.findViewById(R.id.config_name_layout);
        blockMcCheck = dialogView.findViewById(R.id.block_mc_check);
        sshServerCheck = dialogView.findViewById(R.id.ssh_server_check);
        sshHostPortLayout = dialogView.findViewById(R.id.ssh_host_port_layout);
        sshHostInput = dialogView.findViewById(R.id.ssh_host_input);
        sshHostLayout = dialogView.findViewById(R.id.ssh_host_layout);
        sshPortInput = dialogView.findViewById(R.id.ssh_port_input);
        sshPortLayout = dialogView.findViewById(R.id.ssh_port_layout);
        sshLoginCheck = dialogView.findViewById(R.id.ssh_login_check);
        sshUserPassLayout = dialogView.findViewById(R.id.ssh_user_pass_layout);
        sshUserInput = dialogView.findViewById(R.id.ssh_user_input);
        sshUserLayout = dialogView.findViewById(R.id.ssh_user_layout);
        sshPassInput = dialogView.findViewById(R.id.ssh_pass_input);
        sshPassLayout = dialogView.findViewById(R.id.ssh_pass_layout);
        blockTorrentCheck = dialogView.findViewById(R.id.block_torrent_check);
        blockRootDevCheck = dialogView.findViewById(R.id.block_root_dev_check);
        addMsgCheck = dialogView.findViewById(R.id.add_msg_check);
        messageInput = dialogView.findViewById(R.id.message_input);
        messageLayout = dialogView.findViewById(R.id.message_layout);
        htmlSppText = dialogView.findViewById(R.id.html_spp_text);
        msgPreviewHint = dialogView.findViewById(R.id.msg_preview_hint);
        msgPreviewCard = dialogView.findViewById(R.id.msg_preview_card);
        msgPreviewText = dialogView.findViewById(R.id.msg_preview_text);

        // Any non-empty stored string counts as configured; its contents are not read here.
        String data = getPrefs().getString("cryptoconfig", "");
        isCryptoConfigured = data.length() > 0;

        exportDataLayout.setVisibility(isCryptoConfigured ? View.GONE : View.VISIBLE);

        // attach events
        exportButton.setOnClickListener(new ClickHandler(this, (byte) 0));
        // Listeners are attached before the fields are filled below, so the setText and setChecked
        // calls that follow also fire them.
        shareButton.setOnClickListener(new ClickHandler(this, (byte) 1));
        configNameInput.addTextChangedListener(new FieldWatcher(this, (byte) 0));
        sshHostInput.addTextChangedListener(new FieldWatcher(this, (byte) 1));
        sshPortInput.addTextChangedListener(new FieldWatcher(this, (byte) 2));
        sshUserInput.addTextChangedListener(new FieldWatcher(this, (byte) 3));
        sshPassInput.addTextChangedListener(new FieldWatcher(this, (byte) 4));
        blockMcCheck.setOnCheckedChangeListener(new VisibilityToggleListener(this, 0));
        sshServerCheck.setOnCheckedChangeListener(new VisibilityToggleListener(this, 1));
        sshLoginCheck.setOnCheckedChangeListener(new VisibilityToggleListener(this, 2));
        addMsgCheck.setOnCheckedChangeListener(new VisibilityToggleListener(this, 3));
        messageInput.addTextChangedListener(new FieldWatcher(this, (byte) 5));
        msgPreviewText.setMovementMethod(LinkMovementMethod.getInstance());

        // This runs before the host and user fields are filled from preferences, so it reflects
        // only the text the layout already holds. When not crypto-configured, the boxes are set
        // again from preferences further down.
        sshServerCheck.setChecked(!StringsKt.isBlank(sshHostInput.getText()));
        if (sshServerCheck.isChecked()) {
            sshLoginCheck.setChecked(!StringsKt.isBlank(sshUserInput.getText()));
        }

        String name = "";
        // A stored value that is not valid Base64 throws, which is caught here, and the field is
        // then left empty instead of failing the view creation.
        try {
            name = new String(Base64.decode(getPrefs().getString("cfgname", ""), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
        }
        configNameInput.setText(name);

        if (!isCryptoConfigured) {
            String message = "";
            try {
                message = new String(Base64.decode(getPrefs().getString("mensagem", ""), Base64.NO_WRAP), StandardCharsets.UTF_8);
            } catch (Exception e) {
            }
            messageInput.setText(message);
            sshHostInput.setText(getPrefs().getString("sshhost", ""));
            sshPortInput.setText(getPrefs().getString("sshport", ""));
            sshUserInput.setText(getPrefs().getString("sshuser", ""));
            sshPassInput.setText(getPrefs().getString("sshpass", ""));
            blockMcCheck.setChecked(getPrefs().getBoolean("bloqmc", false));
            // The box is ticked if the saved flag is true or both host and port are non-empty. For
            // example, flag false, host "h" and port "" leaves it unticked.
            sshServerCheck.setChecked(getPrefs().getBoolean("exsshserver", false) || (!sshHostInput.getText().toString().isEmpty() && !sshPortInput.getText().toString().isEmpty()));
            sshLoginCheck.setChecked(getPrefs().getBoolean("exsshlogin", false) || (!sshUserInput.getText().toString().isEmpty() && !sshPassInput.getText().toString().isEmpty()));
            addMsgCheck.setChecked(getPrefs().getBoolean("addmsg", false));
            blockTorrentCheck.setChecked(getPrefs().getBoolean("blockTorrent", false));
            blockRootDevCheck.setChecked(getPrefs().getBoolean("blockRootDev", false));

            // The torrent box is shown only when both the blockMc and server boxes are ticked.
            // Both if-blocks below apply that same rule, so their order does not change the
            // result; for example, blockMc ticked with server unticked gets GONE at both points.
            if (blockMcCheck.isChecked()) {
                blockTorrentCheck.setVisibility(sshServerCheck.isChecked() ? View.VISIBLE : View.GONE);
                blockRootDevCheck.setVisibility(View.VISIBLE);
                addMsgCheck.setVisibility(View.VISIBLE);
            } else {
                blockTorrentCheck.setVisibility(View.GONE);
                blockRootDevCheck.setVisibility(View.GONE);
                addMsgCheck.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
                htmlSppText.setVisibility(View.GONE);
            }

            if (sshServerCheck.isChecked()) {
                blockTorrentCheck.setVisibility(blockMcCheck.isChecked() ? View.VISIBLE : View.GONE);
                sshHostPortLayout.setVisibility(View.VISIBLE);
                sshLoginCheck.setVisibility(View.VISIBLE);
            } else {
                blockTorrentCheck.setVisibility(View.GONE);
                sshUserPassLayout.setVisibility(View.GONE);
                sshLoginCheck.setVisibility(View.GONE);
            }

            // Recomputed after the server branch, because that branch only hides this layout and
            // never shows it.
            sshUserPassLayout.setVisibility(sshServerCheck.isChecked() && sshLoginCheck.isChecked() ? View.VISIBLE : View.GONE);

            // The message editor and its preview appear only when both blockMc and addMsg are
            // ticked; unticking either hides all four views.
            if (blockMcCheck.isChecked() && addMsgCheck.isChecked()) {
                messageLayout.setVisibility(View.VISIBLE);
                htmlSppText.setVisibility(View.VISIBLE);
                msgPreviewHint.setVisibility(View.VISIBLE);
                msgPreviewCard.setVisibility(View.VISIBLE);
            } else {
                messageLayout.setVisibility(View.GONE);
                htmlSppText.setVisibility(View.GONE);
                msgPreviewHint.setVisibility(View.GONE);
                msgPreviewCard.setVisibility(View.GONE);
            }
        }

        boolean hideAds = AdState.adsReady;

        // Called each time the view is created, passing the preferences and the hosting activity.
        AdState.showInterstitialIfReady(getPrefs(), requireActivity());

        return dialogView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Runs after super.onDestroyView, but the view fields still hold their references, so
        // savePrefs can still read the inputs.
        savePrefs();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Saving on pause as well stores the current input even if the view is never destroyed.
        // Each apply writes asynchronously.
        savePrefs();
    }

    @Override
    public final void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();

        if (dialog != null) {
            // The sheet ignores taps outside it, so it closes only through its own controls or
            // other dismiss paths.
            dialog.setCanceledOnTouchOutside(false);
        }

        if (dialog != null) {
            final Window window = dialog.getWindow();

            if (window != null) {
                // Full width and content height, with a transparent window background so the
                // layout's own background and corners show. The custom style gives the enter and
                // exit animations.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(R.style.ssh_config_dialog_animation);
            }
        }
    }
}
