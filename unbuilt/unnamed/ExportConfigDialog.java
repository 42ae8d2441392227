/*
 * Exports the app's tunnel settings to a .tls file and can then share that file. onCreateView
 * binds the form and checks whether a non-empty "cryptoconfig" preference exists; if none does, it
 * restores the form fields and their visibility from preferences. The save and share buttons lead
 * into saveConfig, which checks the SSH fields and picks a destination. Below API 30 it writes
 * into a public folder; on API 30 and above it first opens a create-document picker and only
 * writes once configFileStream has been set. saveConfig then writes either a serialized ProxyInfo
 * or the stored config unchanged, can share the file through FileProvider, broadcasts where it
 * saved, and dismisses. savePreferences keeps the form state on pause and when the view is
 * destroyed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvetor.tlstunnel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class ExportConfigDialog extends BaseDialogFragment {

    public static final int NO_FLAGS = 0;

    /**
     * Read only through getPreferences, which casts the lazily produced value to
     * SharedPreferences, so the preferences are resolved on first use and not during construction.
     */
    public final LazyPrefs preferencesLazy;
    /**
     * Registered in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment is created; saveConfig launches it with a CREATE_DOCUMENT intent on API 30 and
     * above.
     */
    public final ActivityLauncher createDocumentLauncher;

    /**
     * Set in onCreateView when the "cryptoconfig" preference is non-empty. When true, the export
     * form is hidden, SSH validation is skipped, savePreferences stores only the name, and the
     * stored string is written unchanged.
     */
    public boolean hasStoredConfig;
    /**
     * Holds the target file below API 30. On API 30 and above it is set only when sharing, to the
     * copy made in the app's external files directory.
     */
    public File configFile;
    /**
     * Its path supplies the name in the saved message and, on API 30 and above, the base name of
     * the share copy, so it must be set before saveConfig gets past destination selection.
     */
    public Uri configFileUri;
    /**
     * On API 30 and above, a non-null value means the destination document has already been
     * chosen; saveConfig writes to it, then flushes and closes it.
     */
    public OutputStream configFileStream;

    public EditText configNameInput;
    public TextInputLayout configNameLayout;
    public CheckBox blockMcCheck;

    public CheckBox blockTorrentCheck;
    public CheckBox blockRootDevCheck;

    public CheckBox sshServerCheck;
    public EditText sshHostInput;
    public EditText sshPortInput;
    public CheckBox sshLoginCheck;
    public EditText sshUserInput;
    public EditText sshPassInput;
    public TableLayout sshHostPortTable;
    public LinearLayout sshUserPassLayout;
    public TextInputLayout sshHostLayout;
    public TextInputLayout sshPortLayout;
    public TextInputLayout sshUserLayout;
    public TextInputLayout sshPassLayout;

    public CheckBox addMessageCheck;
    public TextInputLayout messageLayout;
    public TextInputEditText messageInput;
    public TextView messagePreviewHint;
    public MaterialCardView messagePreviewCard;
    public TextView messagePreviewText;
    public TextView htmlSupportText;
    public LinearLayout exportDataLayout;

    public ImageView saveButton;
    public ImageView shareButton;
    /**
     * Keeps the share choice across the document picker round trip, since saveConfig returns
     * before any writing while the picker is open.
     */
    public boolean shareAfterSave;

    public ExportConfigDialog() {
        DispatchThunk preferencesThunk = new DispatchThunk(8, this);
        preferencesLazy = new LazyPrefs(preferencesThunk);
        createDocumentLauncher = registerForActivityResult(new VpnPrepareContract(2),
                new ExportResultCallback(5, this));
    }

    /**
     * share sends the file through a chooser after it is written. overwrite, below API 30,
     * replaces an existing file of the same name without asking. Any Throwable, including checked
     * I/O errors, leaves through sneakyThrow unchanged.
     */
    public final void saveConfig(boolean share, boolean overwrite) {
        try {
            // Validation runs only when a new config is built from the form. It returns at the
            // first empty field after marking it, so only one error is shown at a time. isBlank
            // also rejects input that is only whitespace.
            if (!hasStoredConfig) {
                if (sshServerCheck.isChecked()) {
                    Editable host = sshHostInput.getText();
                    if (host == null || StringsKt.isBlank(host)) {
                        sshHostLayout.setError(getString(R.string.empty));
                        return;
                    }
                    Editable port = sshPortInput.getText();
                    if (port == null || StringsKt.isBlank(port)) {
                        sshPortLayout.setError(getString(R.string.empty));
                        return;
                    }
                }
                // User and password are required only when both the server box and the login box
                // are checked.
                if (sshServerCheck.isChecked()) {
                    if (sshLoginCheck.isChecked()) {
                        Editable user = sshUserInput.getText();
                        if (user == null || StringsKt.isBlank(user)) {
                            sshUserLayout.setError(getString(R.string.empty));
                            return;
                        }
                        Editable pass = sshPassInput.getText();
                        if (pass == null || StringsKt.isBlank(pass)) {
                            sshPassLayout.setError(getString(R.string.empty));
                            return;
                        }
                    }
                }
            }
            // The name is required even when a stored config is exported, because it becomes the
            // file name or the suggested document title.
            if (configNameInput.getText().length() == 0) {
                configNameLayout.setError(getString(R.string.empty));
                configNameInput.requestFocus();
                return;
            }
            // Removing slashes stops the name from pointing into a subdirectory; for example
            // "home/cfg" becomes "homecfg". The cleaned text is written back into the field so the
            // saved name matches the file.
            configNameInput.setText(StringsKt.replace(configNameInput.getText().toString(), "/", "", false));
            int sdk = Build.VERSION.SDK_INT;
            // Below API 30 the file is written straight into a "TLS Tunnel" folder in public
            // external storage, which relies on the storage permissions requested in onCreateView.
            if (sdk < 30) {
                File directory = new File(Environment.getExternalStoragePublicDirectory("").getAbsolutePath()
                        + "/TLS Tunnel/");
                if (!directory.exists()) {
                    // mkdir creates only the last level of the path, and its result is ignored; a
                    // failure shows up later when createNewFile fails.
                    directory.mkdir();
                }
                configFile = new File(directory.getAbsolutePath() + '/' + configNameInput.getText() + ".tls");
                // When a file of that name exists and overwrite was not requested, this shows a
                // confirmation dialog whose positive button is given this dialog and the share
                // flag. It also shows the conflicting path under the name field and stops without
                // writing.
                if (configFile.exists() && !overwrite) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setMessage(R.string.arqexiste);
                    builder.setPositiveButton(R.string.sobrescrever, new OverwriteConfirmListener(this, share));
                    CancelClickListener cancelListener = new CancelClickListener(0);
                    builder.setNegativeButton(R.string.cancelar, cancelListener);
                    builder.create().show();
                    configNameLayout.setError(getString(R.string.arqexiste) + '\n' + configFile.getPath());
                    configNameInput.requestFocus();
                    return;
                }
                // Deleting first lets createNewFile succeed; in any other case a false result
                // means the file could not be created, and that is reported as an error.
                if (configFile.exists() && overwrite) {
                    configFile.delete();
                }
                try {
                    if (!configFile.createNewFile()) {
                        configNameLayout.setError(getString(R.string.errocriar));
                        return;
                    }
                } catch (Exception e) {
                    configNameLayout.setError(getString(R.string.errocriar));
                    return;
                }
                // The URI is used only for its path in the final message, since below API 30 the
                // bytes are written through configFile.
                configFileUri = Uri.fromFile(configFile);
            } else if (configFileStream == null) {
                // Let the user pick the target document; the result callback resumes the export.
                shareAfterSave = share;
                // The suggested title is the cleaned name plus ".tls". Returning here writes
                // nothing; export continues only when saveConfig runs again with configFileStream
                // set.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/octet-stream");
                intent.putExtra("android.intent.extra.TITLE", configNameInput.getText() + ".tls");
                createDocumentLauncher.launch(intent, null);
                return;
            }

            // Form state is saved before the payload is built, so the user's entries survive even
            // if writing fails afterwards.
            savePreferences();
            byte[] bytes;
            if (!hasStoredConfig) {
                // ProxyInfo starts from the current preferences and resources, and the lines below
                // override only the fields that the export form controls.
                ProxyInfo proxyInfo = new ProxyInfo(getPreferences(), getResources(), false, false);
                if (sshServerCheck.isChecked()) {
                    // With the server box checked, a non-empty host and port turn on useTunnelSsl
                    // and replace the stored endpoint; otherwise host and port are exported empty.
                    if (sshHostInput.getText().toString().length() <= 0
                            || sshPortInput.getText().toString().length() <= 0) {
                        proxyInfo.sshHost = "";
                        proxyInfo.port = "";
                    } else {
                        proxyInfo.useTunnelSsl = true;
                        proxyInfo.sshHost = sshHostInput.getText().toString();
                        proxyInfo.port = "" + sshPortInput.getText();
                    }
                } else {
                    proxyInfo.sshHost = "";
                    proxyInfo.port = "";
                }

                // A checked login with empty fields keeps the stored credentials.
                if (sshServerCheck.isChecked() && sshLoginCheck.isChecked()
                        && sshUserInput.getText().length() > 0 && sshPassInput.getText().length() > 0) {
                    proxyInfo.sshUser = sshUserInput.getText().toString();
                    proxyInfo.sshPass = sshPassInput.getText().toString();
                } else if (!sshServerCheck.isChecked() || !sshLoginCheck.isChecked()) {
                    proxyInfo.sshUser = "";
                    proxyInfo.sshPass = "";
                }

                proxyInfo.blockNonBrowser = blockMcCheck.isChecked() && false;
                // The torrent and root-device flags are exported only when blockMcCheck is
                // checked, whatever their own boxes show.
                proxyInfo.blockTorrent = blockMcCheck.isChecked() && blockTorrentCheck.isChecked();
                proxyInfo.blockRootDev = blockMcCheck.isChecked() && blockRootDevCheck.isChecked();
                if (proxyInfo.blockNonBrowser && addMessageCheck.isChecked()) {
                    proxyInfo.webViewMsg = String.valueOf(messageInput.getText());
                }

                ByteUtils byteUtils = new ByteUtils(12);
                String message = StringsKt.replace(StringsKt.replace(proxyInfo.webViewMsg, "", "\n", false), "", "\r", false);
                // Builds a colon-separated record in a fixed field order. Booleans and numbers
                // appear as text; string fields are Base64 with flag 2 (NO_WRAP), so they contain
                // no line breaks. The Base64 alphabet has no colon, so colons always mark field
                // boundaries. The runs of empty fields keep later fields at fixed positions.
                String plain = proxyInfo.version + ":" + proxyInfo.proxyType + ":" + proxyInfo.sniWebSocket
                        + ":" + proxyInfo.useTunnelSsl
                        + ":" + Base64.encodeToString(proxyInfo.sshUser.getBytes(Charsets.UTF_8), 2)
                        + ":" + Base64.encodeToString(proxyInfo.sshPass.getBytes(Charsets.UTF_8), 2)
                        + ":" + Base64.encodeToString(proxyInfo.sshHost.getBytes(Charsets.UTF_8), 2)
                        + ":" + Base64.encodeToString(proxyInfo.port.getBytes(Charsets.UTF_8), 2)
                        + ":" + Base64.encodeToString(proxyInfo.customPort.getBytes(Charsets.UTF_8), 2)
                        + ":" + Base64.encodeToString(proxyInfo.tunnelSslPort.getBytes(Charsets.UTF_8), 2)
                        + ":" + proxyInfo.creatorId + ":" + proxyInfo.useHttpCustomPayload
                        + ":" + Base64.encodeToString(proxyInfo.httpCustomPayload.getBytes(Charsets.UTF_8), 2)
                        + ":" + proxyInfo.useWebSocketPayload
                        + ":" + Base64.encodeToString(proxyInfo.webSocketPayload.getBytes(Charsets.UTF_8), 2)
                        + ":" + proxyInfo.reUsePayload
                        + ":" + Base64.encodeToString(proxyInfo.reUsePayloadAtEnd.getBytes(Charsets.UTF_8), 2)
                        + ":" + proxyInfo.useHttpCustomHeader
                        + ":" + Base64.encodeToString(proxyInfo.httpCustomHeader.getBytes(Charsets.UTF_8), 2)
                        + ":" + Base64.encodeToString(proxyInfo.httpCustomHeaderPort.getBytes(Charsets.UTF_8), 2)
                        + "::::::" + proxyInfo.blockNonBrowser + ":" + proxyInfo.blockTorrent
                        + ":" + Base64.encodeToString(message.getBytes(Charsets.UTF_8), 2)
                        + ":" + proxyInfo.blockRootDev + ":::::::::::::::::::::::::::::";
                // Every '=' is removed, which drops Base64 padding; for example "ab" encodes to
                // "YWI=" and is written as "YWI". A reader must restore the padding before
                // decoding.
                byte[] plainBytes = StringsKt.replace(plain, "=", "", false).getBytes(Charsets.UTF_8);
                // The UTF-8 bytes go through byteUtils.transform, and a five-colon trailer is
                // appended after its output.
                byte[] transformed = byteUtils.transform(plainBytes);
                bytes = new String(ArraysKt.plus(transformed, ":::::".getBytes(Charsets.UTF_8)), Charsets.UTF_8)
                        .getBytes(Charsets.UTF_8);
            } else {
                // The empty default is never used in practice, because hasStoredConfig is true
                // only when onCreateView found this value non-empty.
                String storedConfig = getPreferences().getString("cryptoconfig", "");
                bytes = storedConfig.getBytes(Charsets.UTF_8);
            }

            // Below API 30, append mode writes into the empty file just created, and the file is
            // then made read-only. On API 30 and above, the bytes go to the picker's stream, which
            // is closed here.
            if (sdk < 30) {
                FileOutputStream stream = new FileOutputStream(configFile, true);
                try {
                    stream.write(bytes);
                } catch (Throwable e) {
                    // closeFinally closes the stream while keeping the write failure as the
                    // exception that is rethrown; after a successful write the stream is closed
                    // normally.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
                configFile.setReadOnly();
            } else {
                configFileStream.write(bytes, 0, bytes.length);
                configFileStream.flush();
                configFileStream.close();
            }

            if (share) {
                // On API 30 and above no shareable File exists yet, because the document came from
                // the picker. So a copy is written to the app's external files directory under the
                // document's name plus the current millisecond time.
                if (sdk >= 30) {
                    // A shareable copy is written to the app's own external files directory.
                    File externalFilesDir = requireContext().getExternalFilesDir("");
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir();
                    }
                    String path = configFileUri.getPath();
                    String fileName = (String) CollectionsKt.last(StringsKt.split(
                            (String) CollectionsKt.first(StringsKt.split(path, new char[]{}, false, 0)),
                            new char[]{}, false, 0));
                    configFile = new File(externalFilesDir.getAbsolutePath() + '/' + fileName + ' '
                            + System.currentTimeMillis() + ".tls");
                    // Because a read-only copy may remain from an earlier share, any file at this
                    // path is removed before a new one is created.
                    if (configFile.exists()) {
                        configFile.delete();
                    }
                    configFile.createNewFile();
                    FileOutputStream shareStream = new FileOutputStream(configFile, true);
                    try {
                        shareStream.write(bytes);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(shareStream, e);
                        throw e;
                    }
                    shareStream.close();
                    configFile.setReadOnly();
                }

                Intent intent = new Intent("android.intent.action.SEND");
                // The authority must match a FileProvider declared for the app whose paths cover
                // the file; flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the URI.
                intent.putExtra("android.intent.extra.STREAM",
                        FileProvider.getUriForFile(requireContext(), "com.cyvetor.tlstunnel.configs", configFile));
                intent.setType("*/*");
                intent.addFlags(1);
                startActivity(Intent.createChooser(intent, getString(R.string.enviarpara)));
            }

            // The message uses configFileUri, so it names the saved target and not the share copy.
            // The dialog is dismissed only after the message is broadcast.
            String savedPath = configFileUri.getPath();
            broadcastMessage(getString(R.string.salvoem) + ": "
                    + CollectionsKt.last(StringsKt.split(savedPath, new char[]{}, false, 0)), "");
            dismiss();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it is there
            // only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    /**
     * apply() commits in the background. The name is always stored, as NO_WRAP Base64; the form
     * fields are stored only when the form is shown, that is, when no stored config exists. Called
     * from saveConfig, onPause and onDestroyView.
     */
    public final void savePreferences() {
        SharedPreferences.Editor editor = getPreferences().edit();
        byte[] nameBytes = configNameInput.getText().toString().getBytes(Charsets.UTF_8);
        editor.putString("cfgname", Base64.encodeToString(nameBytes, 2));
        editor.apply();
        if (!hasStoredConfig) {
            SharedPreferences.Editor configEditor = getPreferences().edit();
            byte[] messageBytes = String.valueOf(messageInput.getText()).getBytes(Charsets.UTF_8);
            String encodedMessage = Base64.encodeToString(messageBytes, 2);
            // The message is stored as Base64, while host, port, user and password are stored as
            // plain strings; onCreateView reads each of them back in the same form.
            configEditor.putString("mensagem", encodedMessage)
                    .putBoolean("", blockMcCheck.isChecked() && false)
                    .putBoolean("exsshserver", sshServerCheck.isChecked())
                    .putString("sshhost", sshHostInput.getText().toString())
                    .putString("sshport", sshPortInput.getText().toString())
                    .putBoolean("exsshlogin", sshLoginCheck.isChecked())
                    .putString("sshuser", sshUserInput.getText().toString())
                    .putString("sshpass", sshPassInput.getText().toString())
                    .putBoolean("", addMessageCheck.isChecked())
                    .putBoolean("blockTorrent", blockTorrentCheck.isChecked())
                    .putBoolean("blockRootDev", blockRootDevCheck.isChecked())
                    .apply();
        }
    }

    /**
     * setPackage limits delivery to receivers in this app. The text goes in the "msg" extra and
     * the action string in "act".
     */
    public final void broadcastMessage(String msg, String action) {
        Intent intent = new Intent("");
        intent.putExtra("msg", msg);
        intent.putExtra("", 3000);
        intent.putExtra("act", action);
        intent.setPackage(requireContext().getApplicationContext().getPackageName());
        requireContext().sendBroadcast(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exportar, container, false);
        shareButton = (ImageView) view.findViewById(R.id.top_bar_left_icon);
        saveButton = (ImageView) view.findViewById(R.id.ic_salvar);
        exportDataLayout = (LinearLayout) view.findViewById(R.id.exportdata);
        configNameInput = (EditText) view.findViewById(R.id.cfgname);
        configNameLayout = (TextInputLayout) view.findViewById(R.id.cfgnamel);
        blockMcCheck = (CheckBox) view.findViewById(R.id.bloqmc);
        sshServerCheck = (CheckBox) view.findViewById(R.id.sshserver);
        sshHostPortTable = (TableLayout) view.findViewById(R.id.sshhostport);
        sshHostInput = (EditText) view.findViewById(R.id.sshhost);
        sshHostLayout = (TextInputLayout) view.findViewById(R.id.sshhostl);
        sshPortInput = (EditText) view.findViewById(R.id.sshport);
        sshPortLayout = (TextInputLayout) view.findViewById(R.id.sshportl);
        sshLoginCheck = (CheckBox) view.findViewById(R.id.sshlogin);
        sshUserPassLayout = (LinearLayout) view.findViewById(R.id.sshuserpass);
        sshUserInput = (EditText) view.findViewById(R.id.sshuser);
        sshUserLayout = (TextInputLayout) view.findViewById(R.id.sshuserl);
        sshPassInput = (EditText) view.findViewById(R.id.sshpass);
        sshPassLayout = (TextInputLayout) view.findViewById(R.id.sshpassl);
        blockTorrentCheck = (CheckBox) view.findViewById(R.id.blocktorrent);
        blockRootDevCheck = (CheckBox) view.findViewById(R.id.blockrootdev);
        addMessageCheck = (CheckBox) view.findViewById(R.id.addmsg);
        messageInput = (TextInputEditText) view.findViewById(R.id.mensagem);
        messageLayout = (TextInputLayout) view.findViewById(R.id.mensageml);
        htmlSupportText = (TextView) view.findViewById(R.id.htmlsupp);
        messagePreviewHint = (TextView) view.findViewById(R.id.msgpreviewhint);
        messagePreviewCard = (MaterialCardView) view.findViewById(R.id.txtMsgPreviewCard);
        messagePreviewText = (TextView) view.findViewById(R.id.txtMsgPreview);

        // Views 8 and 0 are GONE and VISIBLE: a non-empty stored config hides the whole export
        // form.
        String storedConfig = getPreferences().getString("cryptoconfig", "");
        hasStoredConfig = storedConfig.length() > 0;
        exportDataLayout.setVisibility(hasStoredConfig ? 8 : 0);

        // The save and share buttons get the same listener type, told apart by index 0 and 1, and
        // both hold this dialog.
        saveButton.setOnClickListener(new ExportDialogClickListener(this, 0));
        shareButton.setOnClickListener(new ExportDialogClickListener(this, 1));
        configNameInput.addTextChangedListener(new ExportDialogTextWatcher(this, 0));
        sshHostInput.addTextChangedListener(new ExportDialogTextWatcher(this, 1));
        sshPortInput.addTextChangedListener(new ExportDialogTextWatcher(this, 2));
        sshUserInput.addTextChangedListener(new ExportDialogTextWatcher(this, 3));
        sshPassInput.addTextChangedListener(new ExportDialogTextWatcher(this, 4));
        blockMcCheck.setOnCheckedChangeListener(new ExportDialogCheckListener(this, 0));
        sshServerCheck.setOnCheckedChangeListener(new ExportDialogCheckListener(this, 1));
        sshLoginCheck.setOnCheckedChangeListener(new ExportDialogCheckListener(this, 2));
        addMessageCheck.setOnCheckedChangeListener(new ExportDialogCheckListener(this, 3));
        messageInput.addTextChangedListener(new ExportDialogTextWatcher(this, 5));
        messagePreviewText.setMovementMethod(LinkMovementMethod.getInstance());

        // Storage permissions matter only below API 30, where saveConfig writes to public storage;
        // checkSelfPermission returns 0 when a permission is granted.
        if (Build.VERSION.SDK_INT < 30
                && (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0
                || ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0)) {
            // The permissions are requested unless a rationale is due for both of them; in that
            // case the dialog broadcasts a permission message and closes itself. Request code 7376
            // is matched in onRequestPermissionsResult.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.READ_EXTERNAL_STORAGE")
                    || !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                FragmentActivity activity = requireActivity();
                String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(activity, permissions, 7376);
            } else {
                broadcastMessage(getString(R.string.permissaon), "");
                dismiss();
            }
        }

        // The listeners were attached above, so these setChecked calls run them whenever the state
        // changes. When no stored config exists, both boxes are set again below from the restored
        // preferences.
        sshServerCheck.setChecked(!StringsKt.isBlank(sshHostInput.getText()));
        if (sshServerCheck.isChecked()) {
            sshLoginCheck.setChecked(!StringsKt.isBlank(sshUserInput.getText()));
        }

        String configName = "";
        try {
            // Flag 0 is DEFAULT decoding. Malformed Base64 throws IllegalArgumentException, and
            // that is caught below.
            configName = new String(Base64.decode(getPreferences().getString("cfgname", ""), 0), Charsets.UTF_8);
        } catch (Exception e) {
            // An unreadable stored name leaves the field empty.
        }
        configNameInput.setText(configName);

        if (!hasStoredConfig) {
            String message = "";
            try {
                message = new String(Base64.decode(getPreferences().getString("mensagem", ""), 0), Charsets.UTF_8);
            } catch (Exception e) {
                // An unreadable stored message leaves the field empty.
            }
            messageInput.setText(message);
            sshHostInput.setText(getPreferences().getString("sshhost", ""));
            sshPortInput.setText(getPreferences().getString("sshport", ""));
            sshUserInput.setText(getPreferences().getString("sshuser", ""));
            sshPassInput.setText(getPreferences().getString("sshpass", ""));
            blockMcCheck.setChecked(getPreferences().getBoolean("", false));

            boolean serverChecked;
            // A saved true value keeps the box checked. Otherwise the box is checked only if host
            // and port are both non-empty; for example a saved false with host "h" and an empty
            // port leaves it unchecked.
            if (!getPreferences().getBoolean("exsshserver", false)) {
                serverChecked = sshHostInput.getText().length() > 0 && sshPortInput.getText().length() > 0;
            } else {
                serverChecked = true;
            }
            sshServerCheck.setChecked(serverChecked);

            boolean loginChecked;
            // Same rule as the server box, applied to user and password with the "exsshlogin"
            // flag.
            if (!getPreferences().getBoolean("exsshlogin", false)) {
                loginChecked = sshUserInput.getText().length() > 0 && sshPassInput.getText().length() > 0;
            } else {
                loginChecked = true;
            }
            sshLoginCheck.setChecked(loginChecked);

            addMessageCheck.setChecked(getPreferences().getBoolean("", false));
            blockTorrentCheck.setChecked(getPreferences().getBoolean("blockTorrent", false));
            blockRootDevCheck.setChecked(getPreferences().getBoolean("blockRootDev", false));

            // The torrent box is shown only when both blockMcCheck and the server box are checked.
            // The server branch below computes the same result, so the two blocks agree whatever
            // order they run in.
            if (blockMcCheck.isChecked()) {
                blockTorrentCheck.setVisibility(sshServerCheck.isChecked() ? 0 : 8);
                blockRootDevCheck.setVisibility(0);
                addMessageCheck.setVisibility(0);
            } else {
                blockTorrentCheck.setVisibility(8);
                blockRootDevCheck.setVisibility(8);
                addMessageCheck.setVisibility(8);
                messageLayout.setVisibility(8);
                htmlSupportText.setVisibility(8);
            }

            if (sshServerCheck.isChecked()) {
                blockTorrentCheck.setVisibility(blockMcCheck.isChecked() ? 0 : 8);
                sshHostPortTable.setVisibility(0);
                sshLoginCheck.setVisibility(0);
            } else {
                blockTorrentCheck.setVisibility(8);
                sshUserPassLayout.setVisibility(8);
                sshLoginCheck.setVisibility(8);
            }

            // User and password fields are visible only when both the server box and the login box
            // are checked.
            if (sshServerCheck.isChecked() && sshLoginCheck.isChecked()) {
                sshUserPassLayout.setVisibility(0);
            } else {
                sshUserPassLayout.setVisibility(8);
            }

            // The message editor, HTML note and preview appear together, and only when
            // blockMcCheck and addMessageCheck are both checked.
            if (blockMcCheck.isChecked() && addMessageCheck.isChecked()) {
                messageLayout.setVisibility(0);
                htmlSupportText.setVisibility(0);
                messagePreviewHint.setVisibility(0);
                messagePreviewCard.setVisibility(0);
            } else {
                messageLayout.setVisibility(8);
                htmlSupportText.setVisibility(8);
                messagePreviewHint.setVisibility(8);
                messagePreviewCard.setVisibility(8);
            }
        }

        FragmentActivity activity = requireActivity();
        SharedPreferences preferences = getPreferences();
        ActivityPreferences.apply(preferences, activity);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Saving here and in onPause keeps form edits even when the dialog closes without
        // exporting; since the same values are written each time, saving twice is harmless.
        savePreferences();
    }

    @Override
    public final void onPause() {
        super.onPause();
        savePreferences();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android returns when the request is interrupted, counts as
        // a denial. Any value of -1 (PERMISSION_DENIED) broadcasts the permission message and
        // closes the dialog.
        if (requestCode == 7376) {
            if (grantResults.length == 0) {
                broadcastMessage(getString(R.string.permissaon), "");
                dismiss();
            } else {
                for (int result : grantResults) {
                    if (result == -1) {
                        broadcastMessage(getString(R.string.permissaon), "");
                        dismiss();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not close it, so unsaved form input is not lost by a
            // stray tap.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The transparent
                // background lets the layout's own shape show through, and the style gives the
                // slide-in animation.
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setWindowAnimations(R.style.DialogFragmentAnimationTopSlide);
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked at runtime, so the original Throwable is
        // thrown unchanged and the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
