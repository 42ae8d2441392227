/*
 * Routes callbacks from activity results, billing product queries, Play Services tasks and
 * rewarded ads to the single object held in target, cast to whatever type each path expects. The
 * kind byte is fixed at construction and picks the branch in onActivityResult. Kind 0 updates an
 * Aviso screen from a Boolean answer. Kind 5 writes the SSH settings of SshConfigDialogFragment to
 * a picked document and may also share a cached copy. Kind 7 starts ServicoVpn for Home, and kind
 * 8 reopens Importar on a picked document. onProductDetailsResponse, onComplete and
 * onUserEarnedReward cast target without looking at kind, so a target of the wrong type fails with
 * ClassCastException when the callback fires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.imex.Importar;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.cyvetor.tlstunnel.utils.mediation.GamRewardedCustomEvent;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import java.io.File;
import java.nio.charset.Charset;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.SharedPreferences;
import com.cyvetor.tlstunnel.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;

public final class DelegatingCallback implements ActivityResultCallback, ProductDetailsResponseListener, OnSuccessListener, OnCompleteListener,
        OnUserEarnedRewardListener {
    /**
     * Set by the creator and never changed. onActivityResult acts only for 0, 5, 7 and 8 and
     * returns without doing anything for any other value, and onSuccess treats every value alike.
     */
    public final byte kind;
    /**
     * Receiver of every callback. Each method casts it to the class its own path needs, so the
     * object passed in must match both the kind and the interface the caller registers this
     * callback for.
     */
    public final Object target;

    public DelegatingCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * result is a Boolean for kind 0 and an ActivityResult for kinds 5, 7 and 8. Passing the other
     * type for a kind throws ClassCastException at the cast.
     */
    @Override
    public void onActivityResult(Object result) {

        Object source = this.target;

        switch (this.kind) {

            case 0: {
                Aviso aviso = (Aviso) source;

                // On true, Aviso simply finishes. On false, the screen stays open: toolbar and
                // button get new backgrounds, the message and button texts are replaced, and the
                // button's click listener becomes an AvisoClickListener of kind 2.
                if ((Boolean) result) {
                    int flag = Aviso.DEFAULT_VALUE;

                    aviso.finish();
                } else {
                    View toolbar = aviso.toolbar;
                    // Each unset view is reported by field name. The throw null after it ends
                    // the method if the report returns.
                    if (toolbar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                        throw null;
                    }

                    toolbar.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(),
                            R.color.APKTOOL_DUPLICATE_color_0x7f06041a));

                    View applyButton = aviso.applyButton;
                    if (applyButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                        throw null;
                    }

                    applyButton.setBackground(ContextCompat.getDrawable(aviso.getApplicationContext(),
                            R.drawable.APKTOOL_DUPLICATE_drawable_0x7f08007d));

                    TextView infoText = aviso.msgView;
                    if (infoText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("msginfo");
                        throw null;
                    }

                    infoText.setText(R.string.permissaontfnegada);

                    TextView applyText = aviso.applyText;
                    if (applyText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicartxt");
                        throw null;
                    }

                    applyText.setText(R.string.fechar);

                    // Reads the same applyButton field again, this time to attach the new click
                    // listener after its background and label were changed above.
                    View closeButton = aviso.applyButton;
                    if (closeButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aplicar");
                        throw null;
                    }

                    closeButton.setOnClickListener(new AvisoClickListener(aviso, (byte) 2));
                }

                return;
            }

            case 5: {
                // The dialog must still be attached to its host, because requireContext and
                // getString further down throw IllegalStateException on a detached fragment.
                SshConfigDialogFragment dialog = (SshConfigDialogFragment) source;

                ActivityResult activityResult = (ActivityResult) result;

                // -1 is Activity.RESULT_OK. A cancelled picker, a missing Intent or a missing Uri
                // skips everything below, so nothing is written and the dialog stays open.
                if (activityResult.getResultCode() == -1) {

                    Intent resultIntent = activityResult.getData();

                    if (resultIntent != null) {

                        Uri data = resultIntent.getData();

                        if (data != null) {
                            // When true, after the main write succeeds, a second copy is written
                            // to the cache directory and offered through a share chooser.
                            boolean shareFile = dialog.hasCryptoConfig;

                            dialog.savePrefs();

                            byte[] bytes;
                            // The bytes come from one of two sources. Without isCryptoConfigured,
                            // a fresh encrypted record is built from preferences plus the dialog's
                            // widgets. Otherwise the string stored under "cryptoconfig" is written
                            // as UTF-8 without any change.
                            if (!dialog.isCryptoConfigured) {
                                SharedPreferences preferences = dialog.getPrefs();
                                // Calling getClass() and discarding the result only forces a
                                // NullPointerException when the value is null. The same pattern
                                // recurs throughout this method.
                                preferences.getClass();
                                Resources resources = dialog.getResources();
                                resources.getClass();

                                // The widget reads below overwrite some fields of this config. Any
                                // field not overwritten keeps whatever the constructor gave it.
                                TunnelConfig config = new TunnelConfig(preferences, resources, false, false);

                                CompoundButton sshServer = dialog.sshServerCheck;
                                if (sshServer == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sshserver");
                                    throw null;
                                }

                                // Host and port are kept only when the sshserver box is checked
                                // and both fields are non-empty. Every other combination sets both
                                // serverHost and remotePort to empty strings.
                                if (sshServer.isChecked()) {
                                    EditText hostInput = dialog.sshHostInput;
                                    if (hostInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                                        throw null;
                                    }

                                    CharSequence hostText = hostInput.getText();
                                    hostText.getClass();
                                    if (hostText.length() > 0) {
                                        EditText portInput = dialog.sshPortInput;
                                        if (portInput == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sshport");
                                            throw null;
                                        }

                                        CharSequence portText = portInput.getText();
                                        portText.getClass();
                                        if (portText.length() > 0) {
                                            // useSshServer is set only on this path. On the other
                                            // paths it keeps the value TunnelConfig started with.
                                            config.useSshServer = true;
                                            EditText hostField = dialog.sshHostInput;
                                            if (hostField == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sshhost");
                                                throw null;
                                            }

                                            String host = hostField.getText().toString();
                                            host.getClass();
                                            config.serverHost = host;
                                            // The port is stored with a "T " prefix, so a port
                                            // field holding 443 produces remotePort "T 443".
                                            StringBuilder portBuilder = new StringBuilder("T ");
                                            EditText portField = dialog.sshPortInput;
                                            if (portField == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sshport");
                                                throw null;
                                            }

                                            config.remotePort = portBuilder.append((Object) portField.getText()).toString();
                                        } else {
                                            config.serverHost = "";
                                            config.remotePort = "";
                                        }
                                    } else {
                                        config.serverHost = "";
                                        config.remotePort = "";
                                    }
                                } else {
                                    config.serverHost = "";
                                    config.remotePort = "";
                                }

                                CompoundButton sshServerAgain = dialog.sshServerCheck;
                                if (sshServerAgain == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sshserver");
                                    throw null;
                                }

                                // break login leaves the block as soon as user and password have
                                // been copied from the fields, which skips the clearing check that
                                // follows.
                                login:
                                {
                                    if (sshServerAgain.isChecked()) {
                                        CompoundButton loginCheck = dialog.sshLoginCheck;
                                        if (loginCheck == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sshlogin");
                                            throw null;
                                        }

                                        if (loginCheck.isChecked()) {
                                            EditText userInput = dialog.sshUserInput;
                                            if (userInput == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                                                throw null;
                                            }

                                            CharSequence userText = userInput.getText();
                                            userText.getClass();
                                            if (userText.length() > 0) {
                                                EditText passInput = dialog.sshPassInput;
                                                if (passInput == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                                    throw null;
                                                }

                                                CharSequence passText = passInput.getText();
                                                passText.getClass();
                                                if (passText.length() > 0) {
                                                    EditText userField = dialog.sshUserInput;
                                                    if (userField == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sshuser");
                                                        throw null;
                                                    }

                                                    String user = userField.getText().toString();
                                                    user.getClass();
                                                    config.sshUser = user;
                                                    EditText passField = dialog.sshPassInput;
                                                    if (passField == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sshpass");
                                                        throw null;
                                                    }

                                                    String password = passField.getText().toString();
                                                    password.getClass();
                                                    config.sshPassword = password;
                                                    break login;
                                                }
                                            }
                                        }
                                    }

                                    CompoundButton loginCheck = dialog.sshLoginCheck;

                                    if (loginCheck == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sshlogin");
                                        throw null;
                                    }

                                    // Without the SSH server or with login unchecked, user and
                                    // password are cleared. If both are checked but a field is
                                    // empty, the values loaded from preferences stay.
                                    if (!sshServerAgain.isChecked() || !loginCheck.isChecked()) {
                                        config.sshUser = "";
                                        config.sshPassword = "";
                                    }
                                }

                                CompoundButton blockMc = dialog.blockMcCheck;

                                if (blockMc == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bloqmc");
                                    throw null;
                                }

                                // sslEnabled mirrors the bloqmc box. The torrent and root-dev
                                // choices below count only while that box is checked, and both are
                                // forced to false when it is not.
                                config.sslEnabled = blockMc.isChecked();

                                CompoundButton blockMcForTorrent = dialog.blockMcCheck;
                                if (blockMcForTorrent == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bloqmc");
                                    throw null;
                                }

                                boolean blockTorrent;

                                if (blockMcForTorrent.isChecked()) {
                                    CompoundButton torrentCheck = dialog.blockTorrentCheck;
                                    if (torrentCheck == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("blockTorrent");
                                        throw null;
                                    }

                                    blockTorrent = torrentCheck.isChecked();
                                } else {
                                    blockTorrent = false;
                                }

                                config.configOption = blockTorrent;

                                CompoundButton blockMcForRoot = dialog.blockMcCheck;
                                if (blockMcForRoot == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bloqmc");
                                    throw null;
                                }

                                boolean blockRootDev;

                                if (blockMcForRoot.isChecked()) {
                                    CompoundButton rootDevCheck = dialog.blockRootDevCheck;
                                    if (rootDevCheck == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("blockRootDev");
                                        throw null;
                                    }

                                    blockRootDev = rootDevCheck.isChecked();
                                } else {
                                    blockRootDev = false;
                                }

                                config.verified = blockRootDev;
                                // The custom message is copied only when sslEnabled is true and
                                // addmsg is checked. In any other case customConfig keeps the
                                // value it had from the constructor.
                                if (config.sslEnabled) {
                                    CompoundButton addMsg = dialog.addMsgCheck;
                                    if (addMsg == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("addmsg");
                                        throw null;
                                    }

                                    if (addMsg.isChecked()) {
                                        TextInputEditText messageInput = dialog.messageInput;
                                        if (messageInput == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mensagem");
                                            throw null;
                                        }

                                        config.customConfig = String.valueOf(messageInput.getText());
                                    }
                                }

                                // Settings are written as one colon-separated record, text fields in Base64, then encrypted
                                ByteEncoder encoder = new ByteEncoder(14);

                                int version = config.version;

                                int serverIndex = config.serverIndex;

                                int portIndex = config.portIndex;

                                boolean useSshServer = config.useSshServer;

                                boolean connected = VpnEnvironment.mode == 3;

                                String sshUserText = config.sshUser;

                                // Every text field goes through UTF-8 and then Base64 with
                                // NO_WRAP. The Base64 alphabet has no colon and no line break, so
                                // the colon separators stay unambiguous. Example: "ab" encodes to
                                // "YWI=", which becomes "YWI" once padding is removed.
                                Charset charset = Charsets.UTF_8;

                                byte[] sshUserBytes = sshUserText.getBytes(charset);
                                sshUserBytes.getClass();
                                byte[] sshUserBase64 = Base64.encode(sshUserBytes, Base64.NO_WRAP);
                                sshUserBase64.getClass();
                                String sshUser = new String(sshUserBase64, charset);

                                byte[] sshPasswordBytes = config.sshPassword.getBytes(charset);
                                sshPasswordBytes.getClass();
                                byte[] sshPasswordBase64 = Base64.encode(sshPasswordBytes, Base64.NO_WRAP);
                                sshPasswordBase64.getClass();
                                String sshPassword = new String(sshPasswordBase64, charset);

                                byte[] serverHostBytes = config.serverHost.getBytes(charset);
                                serverHostBytes.getClass();
                                byte[] serverHostBase64 = Base64.encode(serverHostBytes, Base64.NO_WRAP);
                                serverHostBase64.getClass();
                                String serverHost = new String(serverHostBase64, charset);

                                byte[] remotePortBytes = config.remotePort.getBytes(charset);
                                remotePortBytes.getClass();
                                byte[] remotePortBase64 = Base64.encode(remotePortBytes, Base64.NO_WRAP);
                                remotePortBase64.getClass();
                                String remotePort = new String(remotePortBase64, charset);

                                byte[] localPortBytes = config.customPort.getBytes(charset);
                                localPortBytes.getClass();
                                byte[] localPortBase64 = Base64.encode(localPortBytes, Base64.NO_WRAP);
                                localPortBase64.getClass();
                                String localPort = new String(localPortBase64, charset);

                                byte[] sshPortBytes = config.sshPort.getBytes(charset);
                                sshPortBytes.getClass();
                                byte[] sshPortBase64 = Base64.encode(sshPortBytes, Base64.NO_WRAP);
                                sshPortBase64.getClass();
                                String sshPort = new String(sshPortBase64, charset);

                                // Booleans enter the record through string concatenation, so they
                                // appear as the words true or false.
                                boolean usePayload = config.usePayload;

                                byte[] payloadBytes = config.payload.getBytes(charset);
                                payloadBytes.getClass();
                                byte[] payloadBase64 = Base64.encode(payloadBytes, Base64.NO_WRAP);
                                payloadBase64.getClass();
                                String payload = new String(payloadBase64, charset);

                                boolean useSniHost = config.useSniHost;

                                byte[] sniHostBytes = config.sniHost.getBytes(charset);
                                sniHostBytes.getClass();
                                byte[] sniHostBase64 = Base64.encode(sniHostBytes, Base64.NO_WRAP);
                                sniHostBase64.getClass();
                                String sniHost = new String(sniHostBase64, charset);

                                boolean usePayloadAt = config.usePayloadAt;

                                byte[] payloadAtBytes = config.payloadAt.getBytes(charset);
                                payloadAtBytes.getClass();
                                byte[] payloadAtBase64 = Base64.encode(payloadAtBytes, Base64.NO_WRAP);
                                payloadAtBase64.getClass();
                                String payloadAt = new String(payloadAtBase64, charset);

                                boolean useProxy = config.useProxy;

                                byte[] proxyHostBytes = config.proxyHost.getBytes(charset);
                                proxyHostBytes.getClass();
                                byte[] proxyHostBase64 = Base64.encode(proxyHostBytes, Base64.NO_WRAP);
                                proxyHostBase64.getClass();
                                String proxyHost = new String(proxyHostBase64, charset);

                                byte[] proxyPortBytes = config.proxyPort.getBytes(charset);
                                proxyPortBytes.getClass();
                                byte[] proxyPortBase64 = Base64.encode(proxyPortBytes, Base64.NO_WRAP);
                                proxyPortBase64.getClass();
                                String proxyPort = new String(proxyPortBase64, charset);

                                boolean useAltTcp = config.useAltTcp;

                                boolean tcpFastOpen = config.tcpFastOpen;

                                boolean useAltPayload = config.useAltPayload;

                                boolean tcpProto = config.tcpProto;

                                boolean sslEnabled = config.sslEnabled;

                                boolean flagA = config.configOption;

                                // Literal backslash-n and backslash-r sequences in the message
                                // become real newline and carriage-return characters before
                                // encoding. A message typed as a\nb is therefore stored as two
                                // lines.
                                byte[] messageBytes = StringsKt.replace(StringsKt.replace(config.customConfig, "\\n", "\n", false), "\\r", "\r", false)
                                        .getBytes(charset);
                                messageBytes.getClass();
                                byte[] messageBase64 = Base64.encode(messageBytes, Base64.NO_WRAP);
                                messageBase64.getClass();

                                // Field positions are fixed: empty slots appear as "::" after the
                                // ssh port and after tcpProto, and a run of colons pads the end.
                                // Removing "=" only strips Base64 padding, because the other
                                // fields are numbers or true/false words.
                                byte[] recordBytes = StringsKt.replace(version + ":" + serverIndex + ":" + portIndex + ":" + useSshServer
                                        + ":" + sshUser + ":" + sshPassword + ":" + serverHost + ":" + remotePort + ":"
                                        + localPort + ":" + sshPort + "::" + usePayload + ":" + payload + ":" + useSniHost
                                        + ":" + sniHost + ":" + usePayloadAt + ":" + payloadAt + ":" + useProxy + ":"
                                        + proxyHost + ":" + proxyPort + ":" + useAltTcp + ":" + tcpFastOpen + ":"
                                        + useAltPayload + ":" + tcpProto + "::" + sslEnabled + ":" + flagA + ":"
                                        + new String(messageBase64, charset) + ":" + config.verified
                                        + ":::::::::::::::::::::::::::::", "=", "", false)
                                        .getBytes(charset);

                                recordBytes.getClass();

                                // Only the record is encrypted. The ":::::" suffix is appended
                                // afterwards as plain UTF-8 bytes.
                                byte[] encrypted = encoder.encrypt(recordBytes);

                                byte[] separator = ":::::".getBytes(charset);

                                separator.getClass();

                                byte[] combined = ArraysKt.plus(encrypted, separator);

                                bytes = new String(combined, charset).getBytes(charset);

                                bytes.getClass();

                            } else {

                                // A missing key yields "", so an empty file is written to the
                                // picked document.
                                String stored = dialog.getPrefs().getString("cryptoconfig", "");

                                stored.getClass();

                                bytes = stored.getBytes(Charsets.UTF_8);

                                bytes.getClass();

                            }

                            // The write goes through the ContentResolver to the picked Uri. A null
                            // stream writes nothing, yet still falls through to sharing and to the
                            // saved message.
                            try {
                                OutputStream stream = dialog.requireContext().getContentResolver().openOutputStream(data);

                                if (stream != null) {
                                    try {
                                        stream.write(bytes);

                                        stream.flush();
                                    } catch (Throwable t) {
                                        // The original failure is rethrown after closeFinally receives the
                                        // stream, so the outer catch reports it.
                                        CloseableKt.closeFinally(stream, t);
                                        throw t;
                                    }

                                    stream.close();
                                }
                            } catch (Exception e) {
                                // On any write failure the user sees an error and the dialog
                                // closes, and neither the share nor the saved message happens.
                                e.printStackTrace();

                                dialog.showMessage("Erro ao salvar arquivo");

                                dialog.dismiss();

                                return;
                            }

                            if (shareFile) {
                                try {
                                    StringBuilder nameBuilder = new StringBuilder();

                                    EditText nameInput = dialog.configNameInput;
                                    if (nameInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cfgname");
                                        throw null;
                                    }

                                    // The cached copy is named from cfgname plus ".tls", so an
                                    // empty name field produces a file called ".tls".
                                    String fileName = nameBuilder.append((Object) nameInput.getText()).append(".tls")
                                            .toString();

                                    File file = new File(dialog.requireContext().getCacheDir(), fileName);

                                    FileOutputStream fileStream = new FileOutputStream(file);

                                    try {
                                        fileStream.write(bytes);
                                    } catch (Throwable t) {
                                        CloseableKt.closeFinally(fileStream, t);
                                        throw t;
                                    }

                                    fileStream.close();

                                    // getUriForFile throws IllegalArgumentException when no
                                    // FileProvider is declared for this authority. The catch below
                                    // only prints such a failure.
                                    Uri fileUri = FileProvider.getUriForFile(
                                            dialog.requireContext(), "com.cyvetor.tlstunnel.configs", file);

                                    Intent sendIntent = new Intent("android.intent.action.SEND");

                                    sendIntent.putExtra("android.intent.extra.STREAM", fileUri);

                                    sendIntent.setType("*/*");

                                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets
                                    // the app chosen in the chooser read the content Uri.
                                    sendIntent.addFlags(1);

                                    dialog.startActivity(Intent.createChooser(sendIntent, dialog.getString(R.string.enviarpara)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            StringBuilder savedBuilder = new StringBuilder();

                            EditText savedNameInput = dialog.configNameInput;
                            if (savedNameInput == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cfgname");
                                throw null;
                            }

                            // The message names the cfgname-based file name, not the name of the
                            // document the user picked.
                            String savedName = savedBuilder.append((Object) savedNameInput.getText()).append(".tls").toString();

                            dialog.showMessage(dialog.getString(R.string.salvoem) + ": " + savedName);

                            dialog.dismiss();
                        }
                    }
                }

                return;
            }

            case 7: {
                Fragment fragment = (Home) source;

                // Only RESULT_OK starts ServicoVpn. Failures to start it are ignored; a declined
                // consent puts Home's buttons back.
                if (((ActivityResult) result).getResultCode() == -1) {
                    try {
                        // requireContext throws when Home is detached. That exception is swallowed
                        // by the empty catch along with any failure from startService.
                        Context context = fragment.requireContext();

                        Context serviceContext = fragment.requireContext();

                        context.startService(new Intent(serviceContext, ServicoVpn.class));
                    } catch (Exception e) {
                    }
                } else {
                    ((Home) fragment).updateButtons();
                }

                return;
            }

            case 8: {
                Importar importar = (Importar) source;

                ActivityResult activityResult = (ActivityResult) result;


                int resultCode = activityResult.getResultCode();

                Intent resultIntent = activityResult.getData();

                // Only RESULT_OK together with a data Uri relaunches Importar, using ACTION_VIEW
                // on that Uri. In every case the current Importar then finishes.
                if (resultCode == -1 && (resultIntent != null ? resultIntent.getData() : null) != null) {

                    Context applicationContext = importar.getApplicationContext();

                    Intent viewIntent = new Intent(applicationContext, Importar.class);

                    resultIntent.getClass();

                    viewIntent.setData(resultIntent.getData());

                    viewIntent.setAction("android.intent.action.VIEW");

                    importar.startActivity(viewIntent);
                }

                importar.finish();

                return;
            }

        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, QueryProductDetailsResult detailsResult) {

        ProVersionDialog receiver = (ProVersionDialog) this.target;

        result.getClass();
        detailsResult.getClass();

        // Response code 0 is BillingResponseCode.OK. Any other code calls onError without reading
        // the product list.
        if (result.getResponseCode() != 0) {

            receiver.onError();

            return;
        }

        List<ProductDetails> productDetailsList = detailsResult.getProductDetailsList();

        productDetailsList.getClass();

        // Only the first element of the list is used. A null result, or a product with
        // no offers, leads to onError.
        ProductDetails details = (ProductDetails) CollectionsKt.firstOrNull(productDetailsList);

        List<ProductDetails.SubscriptionOfferDetails> offerDetails;

        if (details != null) {
            offerDetails = details.getSubscriptionOfferDetails();
        } else {
            offerDetails = null;
        }

        if (details != null) {
            Collection<ProductDetails.SubscriptionOfferDetails> offers = offerDetails;

            if (offers != null && !offers.isEmpty()) {
                Iterable<ProductDetails.SubscriptionOfferDetails> offerIterable = offerDetails;

                // Each search keeps the first offer whose base plan id equals "p1m" (and below,
                // "p1y"), or null when none matches. Example: offers [p1y, p1m] give monthly = the
                // second offer and yearly = the first.
                Iterator<ProductDetails.SubscriptionOfferDetails> monthlyIterator = offerIterable.iterator();
                Object monthlyCandidate;
                do {
                    if (!monthlyIterator.hasNext()) {
                        monthlyCandidate = null;
                        break;
                    }
                    monthlyCandidate = monthlyIterator.next();
                } while (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) monthlyCandidate).getBasePlanId(), "p1m"));

                ProductDetails.SubscriptionOfferDetails monthly = (ProductDetails.SubscriptionOfferDetails) monthlyCandidate;

                Iterator<ProductDetails.SubscriptionOfferDetails> yearlyIterator = offerIterable.iterator();
                Object yearlyCandidate;
                do {
                    if (!yearlyIterator.hasNext()) {
                        yearlyCandidate = null;
                        break;
                    }
                    yearlyCandidate = yearlyIterator.next();
                } while (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) yearlyCandidate).getBasePlanId(), "p1y"));

                ProductDetails.SubscriptionOfferDetails yearly = (ProductDetails.SubscriptionOfferDetails) yearlyCandidate;

                ProductDetails.PricingPhases monthlyPhases;
                List<ProductDetails.PricingPhase> monthlyPhaseList;
                ProductDetails.PricingPhase monthlyPhase;
                String monthlyPrice;
                // The price is the formatted price of the first pricing phase. Any null
                // along the chain yields "".
                if (monthly == null || (monthlyPhases = monthly.getPricingPhases()) == null
                        || (monthlyPhaseList = monthlyPhases.getPricingPhaseList()) == null
                        || (monthlyPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(monthlyPhaseList)) == null
                        || (monthlyPrice = monthlyPhase.getFormattedPrice()) == null) {
                    monthlyPrice = "";
                }

                ProductDetails.PricingPhases yearlyPhases;
                List<ProductDetails.PricingPhase> yearlyPhaseList;
                ProductDetails.PricingPhase yearlyPhase;
                String yearlyPrice;
                if (yearly == null || (yearlyPhases = yearly.getPricingPhases()) == null
                        || (yearlyPhaseList = yearlyPhases.getPricingPhaseList()) == null
                        || (yearlyPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(yearlyPhaseList)) == null
                        || (yearlyPrice = yearlyPhase.getFormattedPrice()) == null) {
                    yearlyPrice = "";
                }

                // A missing offer or token becomes an empty string, so later code never sees null
                // tokens.
                String monthlyToken;
                if (monthly == null || (monthlyToken = monthly.getOfferToken()) == null) {
                    monthlyToken = "";
                }

                String yearlyToken;
                if (yearly == null || (yearlyToken = yearly.getOfferToken()) == null) {
                    yearlyToken = "";
                }

                RadioGroup plansGroup = receiver.plansGroup;

                if (plansGroup == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("rgplanos");
                    throw null;
                }

                // The checked radio button decides the selected token.
                // R.id.APKTOOL_DUPLICATE_id_0x7f0902e1 picks the "p1y" token, and any other
                // button, or none, picks the "p1m" token, even when that token is empty.
                receiver.selectedOfferToken = plansGroup.getCheckedRadioButtonId() == R.id.APKTOOL_DUPLICATE_id_0x7f0902e1
                        ? yearlyToken : monthlyToken;

                LifecycleOwner viewLifecycleOwner = receiver.getViewLifecycleOwner();

                viewLifecycleOwner.getClass();

                // getViewLifecycleOwner throws when the fragment has no view. The loader runs in
                // that view's lifecycle scope, which is cancelled when the view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SubscriptionPlanLoader(receiver, monthlyPrice, yearlyPrice, monthlyToken, yearlyToken, details, null));

                return;
            }
        }

        // Reached when the product list is empty, or when the first product has no subscription
        // offers or an empty list of them.
        receiver.onError();
    }

    @Override
    public void onComplete(Task task) {

        // Runs whatever the task's outcome: the task is only null-checked and never asked whether
        // it succeeded.
        MainActivity activity = (MainActivity) this.target;

        task.getClass();

        int flag = MainActivity.Companion.getInitialFlag();

        SharedPreferences preferences = activity.getAppPreferences();
        preferences.getClass();

        SharedPreferences.Editor editor = preferences.edit();

        // apply() writes the preference asynchronously. Setting VpnEnvironment.reviewRequested
        // directly makes the flag visible at once to readers in this process.
        editor.putBoolean("reviewRequested", true);
        editor.apply();
        VpnEnvironment.reviewRequested = true;
    }

    @Override
    public void onSuccess(Object result) {

        Function1 resultHandler = (Function1) this.target;

        // Both branches pass result unchanged to the Function1, so kind 13 behaves exactly like
        // any other kind.
        switch (this.kind) {
            case 13: {

                int flag = MainActivity.Companion.getInitialFlag();

                resultHandler.invoke(result);

                return;
            }

            default: {

                int flag = MainActivity.Companion.getInitialFlag();

                resultHandler.invoke(result);

                return;
            }
        }

    }

    /** Kind 6: the reward of a mediated rewarded ad goes to its adapter. */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        GamRewardedCustomEvent.notifyRewardComplete((GamRewardedCustomEvent) this.target, reward);
    }
}
