/*
 * Imports a tunnel configuration into shared preferences, either from a file or content URI
 * delivered with a VIEW intent or, when there is no such intent, through a document picker whose
 * result goes to openDocumentLauncher's callback. In the VIEW path onCreate reads at most
 * bufferSize bytes, decodes them as UTF-8 and hands the text to importConfig. importConfig parses
 * the text with TunnelConfig, clears the stored settings with resetPreferences and writes the new
 * values. Any read or parse failure ends in broadcastMessage with the invalid-config string.
 * Success broadcasts "restoreHome" and brings MainActivity forward, and the activity finishes
 * either way.
 */
package com.cyvetor.tlstunnel.ui.imex;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Objects;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import unnamed.DelegatingCallback;
import unnamed.DispatchThunk;
import unnamed.TunnelConfig;
import unnamed.VpnEnvironment;

public final class Importar extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Lazily created shared preferences, first built when importConfig calls getValue and cast to
     * SharedPreferences there.
     */
    public final Lazy prefs$delegate;

    /**
     * Size cap in bytes for an imported file (65536, i.e. 64 KiB); onCreate skips reading a file
     * or a content URI reported larger than this.
     */
    public final int bufferSize = 65536;

    /**
     * Registered during field initialisation, which satisfies the rule that
     * registerForActivityResult runs before the activity reaches STARTED; the picker result is
     * delivered to DelegatingCallback together with this activity.
     */
    public final ActivityResultLauncher<Intent> openDocumentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DelegatingCallback(this, (byte) 8));

    public Importar() {
        this.prefs$delegate = LazyKt.lazy(new DispatchThunk(12, this));
    }

    /**
     * Throws IllegalStateException when parsing fails, and a sneaky checked Exception for a config
     * this Android version rejects; onCreate catches both as Exception. Only the text before the
     * first ':' is parsed, but the encrypted branches store the whole text, so "abc:def" parses
     * "abc" and saves "abc:def". Text without ':' is parsed whole, since split always returns at
     * least one element.
     */
    public final void importConfig(String text) {
        TunnelConfig defaultConfig;
        SharedPreferences.Editor editor;

        defaultConfig = new TunnelConfig(Objects.requireNonNull((SharedPreferences) prefs$delegate.getValue()), Objects.requireNonNull(this.getResources()), true, true);
        // Resets the parsed object before loadFromBytes fills it from the text.
        defaultConfig.clearSettings();

        if (defaultConfig.loadFromBytes(((String) StringsKt.split(text, new char[]{':'}, false, 0).get(0)).getBytes(Charsets.UTF_8))) {
            // Below API 29, configs with configured or useSshServer set are rejected before
            // anything is written to the preferences.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (defaultConfig.configured || defaultConfig.useSshServer)) {
                throw Importar.<RuntimeException>sneakyThrow(new Exception("Incompatible"));
            } else {
                editor = ((SharedPreferences) prefs$delegate.getValue()).edit();

                // For an encrypted, verified config on a rooted device only a toast is shown and
                // the stored settings stay as they were. No exception is thrown, so onCreate still
                // treats the import as successful.
                if (defaultConfig.sslEnabled) {
                    if (defaultConfig.verified) {
                        boolean isVpnConnected = VpnEnvironment.mode == 3;
                        if (VpnEnvironment.isRooted(getApplicationContext())) {
                            Toast.makeText(getApplicationContext(), R.string.blockrootdevmsg, Toast.LENGTH_LONG).show();
                        } else {
                            // Encrypted configs are stored as the raw text under "cryptoconfig"
                            // rather than as separate fields.
                            resetPreferences(editor);
                            editor.putString("cryptoconfig", text).putBoolean("pserver", defaultConfig.useSshServer);
                        }
                    } else {
                        resetPreferences(editor);
                        editor.putString("cryptoconfig", text).putBoolean("pserver", defaultConfig.useSshServer);
                    }
                } else {
                    resetPreferences(editor);
                    // Runs after resetPreferences on the same editor, so these later puts replace
                    // the defaults for the same keys; server and port are set to 0.
                    editor.putInt("server", 0).putInt("port", 0).putBoolean("psrvslctd", defaultConfig.useAltPort)
                        .putBoolean("pserver", defaultConfig.useSshServer).putString("sshuser", defaultConfig.sshUser)
                        .putString("sshpass", defaultConfig.sshPassword).putString("sshhost", defaultConfig.serverHost)
                        .putString("sshport", defaultConfig.sshPort).putString("cport", defaultConfig.customPort)
                        .putBoolean("tcpproto", defaultConfig.tcpProto).putBoolean("upayload", defaultConfig.usePayload)
                        .putString("payload", defaultConfig.payload).putBoolean("usnihost", defaultConfig.useSniHost)
                        .putString("snihost", defaultConfig.sniHost).putBoolean("upayloadat", defaultConfig.usePayloadAt)
                        .putString("payloadat", defaultConfig.payloadAt).putBoolean("uprx", defaultConfig.useProxy)
                        .putString("prxhost", defaultConfig.proxyHost).putString("prxport", defaultConfig.proxyPort)
                        .putBoolean("pIp6", defaultConfig.useAltTcp).putBoolean("tcpfastopen", defaultConfig.tcpFastOpen)
                        .putBoolean("tlsCHof", defaultConfig.useAltPayload).apply();
                }

                // Writes the encrypted branches' edits; apply updates the in-memory preferences at
                // once and saves to disk asynchronously.
                editor.apply();
            }

        } else {
            throw new IllegalStateException("Incompatible");
        }
    }

    /**
     * Puts a default for every key that importConfig writes, plus "udpgwport" set to "7300", but
     * does not apply them; the caller must apply the editor. Most keys become empty or false,
     * while "tcpproto" defaults to true.
     */
    public static void resetPreferences(SharedPreferences.Editor edit) {
        edit.putString("cryptoconfig", "").putString("prxhost", "").putString("prxport", "").putBoolean("psrvslctd", false)
            .putInt("server", 0).putInt("port", 0).putString("cport", "").putBoolean("pserver", false).putString("sshhost", "")
            .putString("sshport", "").putString("sshuser", "").putString("sshpass", "").putBoolean("tcpproto", true)
            .putBoolean("pIp6", false).putBoolean("tcpfastopen", false).putBoolean("tlsCHof", false).putBoolean("upayload", false)
            .putString("payload", "").putBoolean("usnihost", false).putString("snihost", "").putBoolean("upayloadat", false)
            .putString("payloadat", "").putBoolean("uprx", false).putString("udpgwport", "7300");
    }

    /**
     * setPackage limits the "ssb" broadcast to receivers in this app's own package; the message
     * travels in "msg", together with a "dur" of 3000 and an empty "act".
     */
    public final void broadcastMessage(String message) {
        sendBroadcast(new Intent("ssb")
            .putExtra("msg", message)
            .putExtra("dur", 3000)
            .putExtra("act", "")
            .setPackage(getApplicationContext().getPackageName()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        byte[] bytes;
        long availableMemory;
        byte[] config;
        Intent intent;
        long fileSizeToMax;

        fileSizeToMax = bufferSize;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);

        // A VIEW intent that carries data imports directly, and any other launch opens the
        // document picker instead.
        if (Intrinsics.areEqual(getIntent() == null ? null : getIntent().getAction(), "android.intent.action.VIEW") && getIntent().getData() != null) {
            bytes = null;
            Uri data = getIntent().getData();
            Objects.requireNonNull(data);
            try {
                String scheme = getIntent().getScheme();
                if (scheme != null) {
                    // String switch: the case constants are the hash codes of the two schemes, and
                    // equals confirms the match. Any other scheme leaves bytes null, which ends as
                    // an invalid config.
                    switch (scheme.hashCode()) {
                        case 3143036:
                            if (scheme.equals("file")) {
                                File file = new File(Objects.requireNonNull(data.getPath()));
                                // A file over 65536 bytes leaves bytes null and is reported as
                                // invalid.
                                if (file.length() > fileSizeToMax) break;
                                bytes = FilesKt.readBytes(file);
                            }
                            break;
                        case 951530617:
                            if (scheme.equals("content")) {
                                // -1 marks an unknown size; it is replaced only when the provider
                                // returns a SIZE column in its first row.
                                availableMemory = -1;
                                try {
                                    Cursor cursor = getContentResolver().query(data, null, null, null, null);
                                    if (cursor != null) {
                                        try {
                                            if (cursor.moveToFirst()) {
                                                int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                                                if (columnIndex != -1) {
                                                    availableMemory = cursor.getLong(columnIndex);
                                                }
                                            }
                                        } catch (Throwable t) {
                                            // Closes the cursor, attaching any close error to t,
                                            // and rethrows; the enclosing catch then resets the
                                            // size to -1.
                                            CloseableKt.closeFinally(cursor, t);
                                            throw t;
                                        }
                                        // A failing close keeps the size already read
                                        try {
                                            cursor.close();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Cursor query failed, size remains -1
                                    availableMemory = -1;
                                }
                                // An unknown size (-1) is still read
                                if (availableMemory == -1 || availableMemory <= fileSizeToMax) {
                                    InputStream inputStream = getContentResolver().openInputStream(data);
                                    if (inputStream != null) {
                                        byte[] read;
                                        try {
                                            // The buffer starts at a capacity of at least 8192,
                                            // and copyTo reads in 8192-byte chunks until the end
                                            // of the stream.
                                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                            ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                                            read = byteArrayOutputStream.toByteArray();
                                        } catch (Throwable t) {
                                            CloseableKt.closeFinally(inputStream, t);
                                            throw t;
                                        }
                                        inputStream.close();
                                        bytes = read;
                                    }
                                }
                            }
                    }
                }
            } catch (OutOfMemoryError error) {
                // Nothing loaded; reported as an invalid config below
            } catch (Exception ex) {
                // Nothing loaded; reported as an invalid config below
            }

            // A null bytes value here covers an unknown scheme, an oversized file, a null stream
            // and any exception or OutOfMemoryError during reading.
            if (bytes != null) {
                config = bytes;
                String cfg = new String(config, Charsets.UTF_8);
                try {
                    importConfig(cfg);
                    sendBroadcast(new Intent("restoreHome").setPackage(getApplicationContext().getPackageName()));
                    intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity, removes the
                    // activities above it and delivers this intent to that instance instead of
                    // creating a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception ex) {
                    broadcastMessage(getString(R.string.cfginvalida));
                }
            } else {
                broadcastMessage(getString(R.string.cfginvalida));
            }

            // Both outcomes of the VIEW path close this activity.
            finish();
        } else {
            // Picker limited to openable documents of type application/octet-stream, with a single
            // selection.
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("application/octet-stream");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
            openDocumentLauncher.launch(intent, null);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
