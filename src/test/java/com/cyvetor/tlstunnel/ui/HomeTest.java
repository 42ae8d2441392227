/*
 * Exercises the main screen of MainActivity under Robolectric: the start/stop card and its VPN
 * consent, the method, proxy, server, port and payload-generator dialogs, the banner and the
 * server list sheet. Each test opens the screen through open and acts on Home's views. It then
 * calls shown, which flushes the main looper and finds a dialog by the tag equal to its title
 * string. Results are checked in the default shared preferences, in Home's views, and in the
 * services and broadcasts Robolectric records. Static fields of VpnEnvironment carry connection
 * state between the screen and the tests, so the ones a test changes are put back afterwards.
 */
package com.cyvetor.tlstunnel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.AdState;
import unnamed.ImportExportDialog;
import unnamed.PortConfigDialog;
import unnamed.ProxyAlertDialog;
import unnamed.PayloadGenFragment;
import unnamed.ProxySettingsDialog;
import unnamed.ServerListFragment;
import unnamed.SshConfigDialog;
import unnamed.VpnEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences that the dialogs save to and that the tests read back.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * VpnEnvironment.mode is static and the start/stop test leaves it at 4, so it is reset after
     * every test for the next one to start from 0.
     */
    @After
    public void reset() {
        VpnEnvironment.mode = 0;
    }

    /** The main screen, as the app opens it after the first time. */
    private Home open() {
        // Automatic time is switched on because a start with it off is refused with a notice, as
        // the refusal test shows.
        prefs.edit().putBoolean("firstopen", false).commit();
        Settings.Global.putInt(app.getContentResolver(), "auto_time", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(R.id.configDestination, host.getNavController().getCurrentDestination().getId());
        // The server list update that the main screen starts on resume is not looked at here.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        // The fragment that the NavHostFragment's child manager marks as primary belongs to the
        // current destination, here the Home screen.
        return (Home) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Fragment shown(Home home, int title) {
        // Idling runs pending fragment transactions so a dialog shown just before can be found;
        // the result is null when no fragment has that tag.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getParentFragmentManager().findFragmentByTag(home.getString(title));
    }

    @Test
    public void startStartsTheVpnServiceAndStopAsksItToStop() {
        Home home = open();
        assertEquals("Iniciar", home.startStopText.getText().toString());
        // The first click asks the system for VPN consent through an activity for result, and the
        // service starts only once that result is OK.
        home.startStopLayout.performClick();
        // The user gives the VPN consent that the system asks for.
        ShadowActivity.IntentForResult consent = shadowOf(home.requireActivity()).getNextStartedActivityForResult();
        shadowOf(home.requireActivity()).receiveResult(consent.intent, Activity.RESULT_OK, null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServicoVpn.class.getName(), started.getComponent().getClassName());

        // The service reports its progress; the card follows the connection state.
        VpnEnvironment.mode = 3;
        // Three hours ahead is 10,800,000 ms, so the card counts down from 3:00:00, and the
        // moments that pass before it renders leave 02:59:xx.
        VpnEnvironment.lastCheckTime = System.currentTimeMillis() + 3 * 3600_000L;
        // The setProgress broadcast makes Home redraw the card from the state in VpnEnvironment.
        app.sendBroadcast(new Intent("setProgress").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.startStopText.getText().toString(), home.startStopText.getText().toString().startsWith("Parar 02:59:"));

        // A click while connected sets mode 4, shows the stopping text and broadcasts stopVpn.
        home.startStopLayout.performClick();
        assertEquals(4, VpnEnvironment.mode);
        assertEquals("Parando…", home.startStopText.getText().toString());
        boolean stop = false;
        // Checks every broadcast sent so far, through a copy of the list, for a stopVpn action.
        for (Intent sent : List.copyOf(shadowOf(app).getBroadcastIntents())) stop |= "stopVpn".equals(sent.getAction());
        assertTrue(stop);
    }

    @Test
    public void aDeclinedVpnConsentPutsTheStartButtonBack() {
        Home home = open();
        home.startStopLayout.performClick();
        // The card shows the connecting text while the consent is pending.
        assertEquals("Conectando…", home.startStopText.getText().toString());
        ShadowActivity.IntentForResult consent = shadowOf(home.requireActivity()).getNextStartedActivityForResult();
        shadowOf(home.requireActivity()).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Iniciar", home.startStopText.getText().toString());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void theMethodDialogKeepsItsEditsWhenTheProxyIsSavedAndTakesAGeneratedPayload() {
        Home home = open();
        home.configLayout.performClick();
        ProxySettingsDialog method = (ProxySettingsDialog) shown(home, R.string.metododc);
        // The SNI edit is not saved yet, and the proxy dialog opened from this dialog must not
        // lose it when it applies.
        method.sniHostInput.setText("edited.example.org");
        method.proxyServerLayout.performClick();
        ProxyAlertDialog proxy = (ProxyAlertDialog) shown(home, R.string.prxserver);
        proxy.hostInput.setText("10.0.0.8");
        proxy.portInput.setText("3128");
        proxy.requireView().findViewById(R.id.aplicar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("edited.example.org", method.sniHostInput.getText().toString());
        assertEquals("10.0.0.8", method.proxyHostView.getText().toString());
        // Saving the method dialog keeps the proxy that was saved from it.
        method.saveIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("uprx", false));

        home.configLayout.performClick();
        method = (ProxySettingsDialog) shown(home, R.string.metododc);
        // The payload field's end icon opens the generator for that field.
        method.payloadLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        PayloadGenFragment generator = (PayloadGenFragment) shown(home, R.string.gerarpayload);
        generator.urlInput.setText("example.org");
        // The click ticks the keep-alive box, which adds the Connection: keep-alive line to the
        // generated payload.
        generator.keepAliveCheckBox.performClick();
        generator.generateLayout.performClick();
        // The first method leaves the request line to the version alone.
        assertEquals("HTTP/1.1 [crlf]Host: http://example.org[crlf]Connection: keep-alive[crlf]`",
                generator.generatedPayloadText.getText().toString());
        generator.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("upayload", false));
        assertEquals(generator.generatedPayloadText.getText().toString(), prefs.getString("payload", ""));
        assertEquals(prefs.getString("payload", ""), method.payloadInput.getText().toString());

    }

    @Test
    public void startRefusesWithoutAutomaticTimeAnEmptyProxyOrAServerWithoutLogin() {
        Home home = open();
        // Turning automatic time off after open makes the next start show the Aviso notice, titled
        // by the hdincorrect string, instead of asking for consent.
        Settings.Global.putInt(app.getContentResolver(), "auto_time", 0);
        home.startStopLayout.performClick();
        Intent notice = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(Aviso.class.getName(), notice.getComponent().getClassName());
        assertEquals(home.getString(R.string.hdincorrect), notice.getStringExtra("title"));
        Settings.Global.putInt(app.getContentResolver(), "auto_time", 1);

        // A proxy switched on with an empty host opens the proxy dialog instead of starting.
        prefs.edit().putBoolean("uprx", true).putString("prxhost", "").commit();
        home.startStopLayout.performClick();
        assertTrue(shown(home, R.string.prxserver) instanceof ProxyAlertDialog);
        prefs.edit().putBoolean("uprx", false).commit();

        // A private server that has a host and port but an empty user opens the server dialog,
        // shown under the pserver title.
        prefs.edit().putBoolean("pserver", true).putString("sshhost", "10.1.1.1").putString("sshport", "22").putString("sshuser", "").commit();
        home.startStopLayout.performClick();
        assertTrue(shown(home, R.string.pserver) instanceof SshConfigDialog);
        // None of the three refused starts reaches the VPN service.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void dialogsCheckTheirFieldsAndSaveWhatTheConnectionReads() {
        // pserver is set before open, so the server card reads Privado and the port card opens the
        // SSH dialog, tagged with the port title, instead of the port chooser.
        prefs.edit().putBoolean("pserver", true).putString("sshhost", "10.1.1.1").putString("sshport", "22").commit();
        Home home = open();
        assertEquals("Privado", home.serverName.getText().toString());
        home.serverPort.performClick();
        SshConfigDialog server = (SshConfigDialog) shown(home, R.string.port);
        // Applying with the user field empty marks that field with the fill-in error.
        server.applyButton.performClick();
        assertEquals("Preencha este campo", String.valueOf(server.sshUserLayout.getError()));
        server.sshUserInput.setText("ana");
        server.sshPassInput.setText("segredo");
        server.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ana", prefs.getString("sshuser", ""));
        // A successful apply dismisses the dialog; its removal may still be pending or already
        // done, so either state passes.
        assertTrue(server.isRemoving() || !server.isAdded());

        prefs.edit().putBoolean("pserver", false).commit();
        // refreshUi makes the cards follow the changed pserver, so from here the port card opens
        // the port chooser.
        home.refreshUi();
        home.configLayout.performClick();
        ProxySettingsDialog method = (ProxySettingsDialog) shown(home, R.string.metododc);
        method.protocolToggle.check(R.id.use_udp);
        method.ipv6Checkbox.setChecked(true);
        method.tlsFingerprintCheckbox.setChecked(true);
        // Dismissing the method dialog saves its choices: UDP clears tcpproto and renames the
        // method card.
        method.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, prefs.getBoolean("tcpproto", true));
        assertEquals("Método UDP", home.methodName.getText().toString());
        // Reopened, the dialog shows the choices it saved.
        home.configLayout.performClick();
        method = (ProxySettingsDialog) shown(home, R.string.metododc);
        assertTrue(method.ipv6Checkbox.isChecked());
        assertTrue(method.tlsFingerprintCheckbox.isChecked());
        method.dismiss();

        home.serverPort.performClick();
        PortConfigDialog port = (PortConfigDialog) shown(home, R.string.port);
        // The last spinner entry is the custom port, which needs a number in customPortField.
        port.portSpinner.setSelection(port.portas.length - 1);
        port.applyButton.performClick();
        assertEquals("Preencha este campo", String.valueOf(port.customPortLayout.getError()));
        port.customPortField.setText("8443");
        port.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8443", prefs.getString("cport", ""));
        // The port card then shows the custom number itself.
        assertEquals("8443", home.serverPort.getText().toString());
    }

    @Test
    public void aLockedConfigsServerDialogKeepsTheStoredServer() {
        // An imported locked config with its own server and no login, stored as the import stores it.
        String[] fields = new String[29];
        // Builds the stored form from 29 fields: fields 6, 7 and 9 are each Base64-encoded, all
        // fields are joined by colons, the joined string is Base64-encoded again, and five colons
        // are appended.
        Arrays.fill(fields, "false");
        fields[0] = "516";
        fields[1] = fields[2] = fields[10] = "0";
        fields[3] = fields[25] = "true";
        for (int i : new int[]{4, 5, 8, 12, 14, 16, 18, 19, 24, 27}) fields[i] = "";
        fields[6] = Base64.encodeToString("ssl.example.org".getBytes(), Base64.NO_WRAP);
        fields[7] = fields[9] = Base64.encodeToString("443".getBytes(), Base64.NO_WRAP);
        String config = Base64.encodeToString(String.join(":", fields).getBytes(), Base64.NO_WRAP) + ":::::";
        prefs.edit().putString("cryptoconfig", config).putBoolean("pserver", true)
                .putString("sshhost", "10.1.1.1").putString("sshport", "22").commit();
        Home home = open();
        // With pserver on, the port card opens the SSH dialog, here over the locked config.
        home.serverPort.performClick();
        SshConfigDialog server = (SshConfigDialog) shown(home, R.string.port);
        server.sshUserInput.setText("ana");
        // Dismissing, not applying, still saves the typed user, while the host and port stored
        // before stay as they were and do not take the config's own server.
        server.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ana", prefs.getString("sshuser", ""));
        assertEquals("10.1.1.1", prefs.getString("sshhost", ""));
        assertEquals("22", prefs.getString("sshport", ""));
    }

    @Test
    public void theBannerFillsItsContainerAndGoesAwayForProUsers() {
        Home home = open();
        // The ads SDK starts after consent and tells the screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(AdState.adsReady);
        // The ads-started broadcast makes Home put a single AdView into its banner container.
        app.sendBroadcast(new Intent("admobIniciado").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.bannerDefaultContainer.getChildCount());
        assertTrue(home.bannerDefaultContainer.getChildAt(0) instanceof AdView);

        // A paid state, as the store would report it.
        VpnEnvironment.dataVerified = true;
        try {
            // The pVacTd broadcast makes Home act on that state: the banner is removed and its
            // container hidden.
            app.sendBroadcast(new Intent("pVacTd").setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, home.bannerDefaultContainer.getChildCount());
            assertEquals(android.view.View.GONE, home.bannerDefaultContainer.getVisibility());
        } finally {
            VpnEnvironment.dataVerified = false;
        }
    }

    @Test
    public void eachCardOpensItsDialog() throws InterruptedException {
        Home home = open();
        home.serverLayout.performLongClick();
        ServerListFragment sheet = (ServerListFragment) shown(home, R.string.officialserver);
        // The server list fills asynchronously, so the looper is idled, with 20 ms sleeps in
        // between, for up to 100 rounds, about 2 s, until the adapter holds servers.
        for (int i = 0; i < 100 && (sheet.serverListAdapter == null || sheet.serverListAdapter.servers.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The chosen server is stored and the server card shows it.
        sheet.serverList.measure(0, 0);
        sheet.serverList.layout(0, 0, 1000, 2000);
        sheet.serverList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("US1", home.serverName.getText().toString());
        // Each remaining card opens its own dialog, which is found by the tag of its title string.
        home.serverPort.performClick();
        assertTrue(shown(home, R.string.port) instanceof PortConfigDialog);
        home.configLayout.performClick();
        assertTrue(shown(home, R.string.metododc) instanceof ProxySettingsDialog);
        home.importExportIcon.performLongClick();
        assertNotNull(shown(home, R.string.impexp));
        assertTrue(shown(home, R.string.impexp) instanceof ImportExportDialog);
    }
}
