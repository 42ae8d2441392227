/*
 * Round-trips a configuration through export and import. Preferences are set, Home's import/export
 * menu opens the export dialog, and the export fires an ACTION_CREATE_DOCUMENT request whose
 * result the test answers with a temporary file. The written text is decoded and checked. After
 * the preferences are wiped, the file is handed to the Importar activity as an ACTION_VIEW intent
 * and the restored values are compared. User messages arrive as ssb broadcasts, read back through
 * lastMessage. The last test checks that damaged and oversized files are refused and store
 * nothing.
 */
package com.cyvetor.tlstunnel.ui.imex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.Home;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import unnamed.ImportExportDialog;
import unnamed.SshConfigDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
    /**
     * Gives each test fresh files, deleted once the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every broadcast recorded so far and keeps the msg extra of the last ssb one. Returns
     * null if there is none.
     */
    private String lastMessage() {
        String message = null;
        for (Intent sent : List.copyOf(shadowOf(app).getBroadcastIntents())) {
            if ("ssb".equals(sent.getAction())) message = sent.getStringExtra("msg");
        }
        return message;
    }

    /** Home's import and export menu, then its export choice: the export dialog. */
    private static SshConfigDialogFragment openExport(MainActivity activity) {
        // Idles first, so the navigation host has attached Home before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Home home = (Home) host.getChildFragmentManager().getPrimaryNavigationFragment();
        home.importExportIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu and the export dialog are found by tag, and each tag is the string resource of
        // its title.
        ImportExportDialog menu = (ImportExportDialog) home.getParentFragmentManager().findFragmentByTag(home.getString(R.string.impexp));
        menu.requireView().findViewById(R.id.exportcfg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SshConfigDialogFragment) home.getParentFragmentManager().findFragmentByTag(home.getString(R.string.exportcfg));
    }

    @Test
    public void anExportedConfigImportsIntoAFreshInstall() throws Exception {
        // firstopen is stored false before the activity starts. The other keys are the values that
        // the exported record and the later import must carry.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstopen", false)
                .putBoolean("upayload", true).putString("payload", "GET / HTTP/1.1")
                .putBoolean("pIp6", true).putBoolean("tlsCHof", true).putBoolean("tcpproto", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SshConfigDialogFragment export = openExport(activity);
        export.configNameInput.setText("minha");
        export.exportButton.performClick();

        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        // The suggested file name is the typed name plus .tls.
        assertEquals("minha.tls", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        File file = folder.newFile("minha.tls");
        // Feeds back the picker result as if the user had chosen the temporary file. Idling runs
        // what the result posts before the file is read.
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();

        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The file is Base64 text followed by five colons. The colons are stripped before
        // decoding.
        assertTrue(written, written.endsWith(":::::"));
        String record = new String(Base64.decode(written.substring(0, written.length() - 5), Base64.NO_WRAP), StandardCharsets.UTF_8);
        assertTrue(record, record.startsWith("516:0:0:false:"));
        // The payload is stored as Base64 without padding, after a true field. For example, the
        // 14-byte payload encodes to 20 characters ending in one =, so 19 characters are expected.
        assertTrue(record, record.contains(":true:" + Base64.encodeToString("GET / HTTP/1.1".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP).replace("=", "") + ":"));
        assertTrue(lastMessage(), lastMessage().startsWith("Salvo em"));

        // Wipes every preference to mimic a fresh install before importing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        Importar importar = Robolectric.buildActivity(Importar.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file), app, Importar.class)).setup().get();
        // Importar does its work during setup and finishes at once.
        assertTrue(importar.isFinishing());
        SharedPreferences imported = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("GET / HTTP/1.1", imported.getString("payload", ""));
        assertTrue(imported.getBoolean("upayload", false));
        assertTrue(imported.getBoolean("pIp6", false));
        assertTrue(imported.getBoolean("tlsCHof", false));
        assertEquals(false, imported.getBoolean("tcpproto", true));
    }

    @Test
    public void anExportWithoutTheSshServerLeavesOutItsLogin() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstopen", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SshConfigDialogFragment export = openExport(activity);
        export.configNameInput.setText("minha");
        // A login typed under an SSH server, then the server unticked: the login box stays ticked.
        export.sshServerCheck.setChecked(true);
        export.sshHostInput.setText("ssh.example");
        export.sshPortInput.setText("22");
        export.sshLoginCheck.setChecked(true);
        export.sshUserInput.setText("usuario");
        export.sshPassInput.setText("senha");
        // Unticking the server after filling the login is the case under test.
        export.sshServerCheck.setChecked(false);
        export.exportButton.performClick();

        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        File file = folder.newFile("minha.tls");
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();

        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        String record = new String(Base64.decode(written.substring(0, written.length() - 5), Base64.NO_WRAP), StandardCharsets.UTF_8);
        // With the server unticked, two empty fields follow the leading ones, so the typed user
        // and password are not written.
        assertTrue(record, record.startsWith("516:0:0:false:::"));
    }

    @Test
    public void importRefusesADamagedOrOversizedFile() throws Exception {
        File damaged = folder.newFile("damaged.tls");
        // Text that is not an encoded record.
        Files.write(damaged.toPath(), "not a config".getBytes(StandardCharsets.UTF_8));
        Importar importar = Robolectric.buildActivity(Importar.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(damaged), app, Importar.class)).setup().get();
        assertTrue(importar.isFinishing());
        assertEquals("Configuração inválida", lastMessage());
        // cryptoconfig stays empty, so the refused file stored nothing.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("cryptoconfig", ""));

        File large = folder.newFile("large.tls");
        // A 70000-byte file gets the same message. The broadcasts are cleared first so the message
        // that is read comes from this import.
        Files.write(large.toPath(), new byte[70000]);
        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildActivity(Importar.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(large), app, Importar.class)).setup();
        assertEquals("Configuração inválida", lastMessage());
    }
}
