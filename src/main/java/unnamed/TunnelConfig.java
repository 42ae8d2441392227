/*
 * Builds the tunnel connection settings from SharedPreferences, either from individual preference
 * keys or, when the "cryptoconfig" string is present, from an encrypted colon-separated record
 * that loadFromBytes decodes. The constructor then picks the server host from ServerLists and the
 * remote port from the portas resource array. It resets the stored "server" and "port" indexes to
 * 0 when they are out of range or when an SSH server overrides them. The public fields hold the
 * result for other code to read and change, and clearSettings wipes most of them back to defaults.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;

import com.cyvetor.tlstunnel.R;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TunnelConfig {
    public int version;
    public int serverIndex;
    public int portIndex;
    public boolean useSshServer;
    public String sshUser;
    public String sshPassword;
    public String serverHost;
    public String remotePort;
    public String customPort;
    public String sshPort;
    public boolean usePayload;
    public String payload;
    public boolean useSniHost;
    public String sniHost;
    public boolean usePayloadAt;
    public String payloadAt;
    public boolean useProxy;
    public String proxyHost;
    public String proxyPort;
    public boolean verified;

    /**
     * Set once in the constructor; when true, loadFromBytes skips field 27 and customConfig keeps
     * its empty default.
     */
    public final boolean legacy;
    public boolean configOption;
    /**
     * True only when the encrypted record carried both an SSH user and a password; otherwise both
     * come from the "sshuser" and "sshpass" preferences.
     */
    public boolean credentialsFromConfig;
    public boolean useAltPort;

    /**
     * Set only on the encrypted path, when the record names an SSH server with a non-empty host
     * and SSH port, whatever the "pserver" preference or hasProxy say.
     */
    public boolean configured;
    public boolean sslEnabled;
    public String customConfig;
    public boolean tcpProto;
    public boolean useAltTcp;
    public boolean tcpFastOpen;
    public boolean useAltPayload;

    public TunnelConfig(SharedPreferences prefs, Resources resources, boolean hasProxy, boolean legacy) {
        this.legacy = legacy;
        version = 516;
        // Empty-string defaults are set before either load path, so each String field is non-null
        // even when loadFromBytes stops partway.
        customPort = "";
        remotePort = "";
        serverHost = "";
        sshPort = "";
        sshUser = "";
        sshPassword = "";
        tcpProto = true;
        payload = "";
        sniHost = "";
        payloadAt = "";
        proxyHost = "";
        proxyPort = "";
        customConfig = "";

        // A missing or empty "cryptoconfig" selects the plain preference path; any other value is
        // treated as an encrypted record.
        String encoded = prefs.getString("cryptoconfig", "");
        if (encoded == null || encoded.length() <= 0) {
            tcpProto = prefs.getBoolean("tcpproto", true);
            useAltTcp = prefs.getBoolean("pIp6", false);
            tcpFastOpen = prefs.getBoolean("tcpfastopen", false);
            useAltPayload = prefs.getBoolean("tlsCHof", false);
            usePayload = prefs.getBoolean("upayload", false);
            String p = prefs.getString("payload", "");
            payload = p == null ? "" : p;
            useSniHost = prefs.getBoolean("usnihost", false);
            String s = prefs.getString("snihost", "");
            sniHost = s == null ? "" : s;
            usePayloadAt = prefs.getBoolean("upayloadat", false);
            String pa = prefs.getString("payloadat", "");
            payloadAt = pa == null ? "" : pa;
            useProxy = prefs.getBoolean("uprx", false);
            String ph = prefs.getString("prxhost", "");
            proxyHost = ph == null ? "" : ph;
            String pp = prefs.getString("prxport", "");
            proxyPort = pp == null ? "" : pp;
            String su = prefs.getString("sshuser", "");
            sshUser = su == null ? "" : su;
            String sp = prefs.getString("sshpass", "");
            sshPassword = sp == null ? "" : sp;

            // The SSH server is used only when "pserver" is on, both "sshhost" and "sshport" are
            // non-empty, and hasProxy is false.
            boolean serverOk = false;
            if (prefs.getBoolean("pserver", false)) {
                String sh = prefs.getString("sshhost", "");
                if ((sh == null ? "" : sh).length() > 0) {
                    String spp = prefs.getString("sshport", "");
                    if ((spp == null ? "" : spp).length() > 0 && !hasProxy) {
                        serverOk = true;
                    }
                }
            }
            useSshServer = serverOk;

            useAltPort = prefs.getBoolean("psrvslctd", false);
            serverIndex = prefs.getInt("server", 0);
            portIndex = prefs.getInt("port", 0);
            // ServerLists.load is called with 3 when "psrvslctd" is set and with 0 otherwise.
            String[] servers = ServerLists.load(prefs, resources, useAltPort ? 3 : 0);
            // An out-of-range or SSH-overridden server index is reset to 0 and written back, so
            // later reads of "server" agree; for example, index 5 with a 3-entry list becomes 0.
            if (serverIndex >= servers.length || useSshServer) {
                serverIndex = 0;
                SharedPreferences.Editor ed = prefs.edit();
                ed.putInt("server", 0);
                ed.apply();
            }
            if (useSshServer) {
                String sh = prefs.getString("sshhost", "");
                serverHost = sh == null ? "" : sh;
            } else {
                serverHost = servers[serverIndex];
            }
            customPort = prefs.getString("cport", "");
            if (customPort == null) customPort = "";
            String sp2 = prefs.getString("sshport", "");
            sshPort = sp2 == null ? "" : sp2;

            String[] ports = resources.getStringArray(R.array.portas);
            // The port index gets the same bound check and write-back as the server index.
            if (portIndex >= ports.length || useSshServer) {
                portIndex = 0;
                SharedPreferences.Editor pe = prefs.edit();
                pe.putInt("port", portIndex);
                pe.apply();
            }

            // The last portas entry stands for a custom port. With tcpProto on and customPort
            // "8443", the entry is "T 8443"; with customPort empty, the index falls back to 0 and
            // ports[0] is used. An SSH server builds its entry the same way from sshPort.
            String entry;
            if (useSshServer) {
                entry = tcpProto ? "T " + sshPort : "" + sshPort;
            } else if (portIndex == ports.length - 1 && customPort.length() > 0) {
                entry = tcpProto ? "T " + customPort : "" + customPort;
            } else if (portIndex == ports.length - 1 && customPort.length() == 0) {
                portIndex = 0;
                SharedPreferences.Editor pe = prefs.edit();
                pe.putInt("port", portIndex);
                pe.apply();
                entry = ports[0];
            } else {
                entry = tcpProto ? ports[portIndex] : StringsKt.replace(ports[portIndex], "", "", false);
            }
            remotePort = entry;
        } else {
            // Any field that loadFromBytes does not reach keeps the default set above.
            byte[] data = encoded.getBytes(Charsets.UTF_8);
            loadFromBytes(data);
            // The record's SSH server counts only with a non-empty host and SSH port, and it
            // becomes active only when "pserver" is also on and hasProxy is false.
            boolean serverOk = useSshServer && serverHost.length() > 0 && sshPort.length() > 0;
            configured = serverOk;
            useSshServer = prefs.getBoolean("pserver", false) && serverOk && !hasProxy;
            if (serverOk) {
                // Record credentials are all-or-nothing: if either one is empty, both are replaced
                // from the plain preferences.
                if (sshUser.length() == 0 || sshPassword.length() == 0) {
                    credentialsFromConfig = false;
                    String su = prefs.getString("sshuser", "");
                    sshUser = su == null ? "" : su;
                    String sp = prefs.getString("sshpass", "");
                    sshPassword = sp == null ? "" : sp;
                } else {
                    credentialsFromConfig = true;
                }
            }
            // An active SSH server forces both stored indexes to 0, while serverHost and
            // remotePort stay as decoded.
            if (useSshServer) {
                serverIndex = 0;
                SharedPreferences.Editor ed = prefs.edit();
                ed.putInt("server", 0);
                ed.apply();
                portIndex = 0;
                ed = prefs.edit();
                ed.putInt("port", portIndex);
                ed.apply();
            } else {
                // Without an SSH server, host and port are rebuilt from the lists as on the plain
                // path, replacing the decoded serverHost and remotePort.
                useAltPort = prefs.getBoolean("psrvslctd", false);
                serverIndex = prefs.getInt("server", 0);
                portIndex = prefs.getInt("port", 0);
                String[] servers = ServerLists.load(prefs, resources, useAltPort ? 3 : 0);
                if (serverIndex >= servers.length) {
                    serverIndex = 0;
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putInt("server", 0);
                    ed.apply();
                }
                serverHost = servers[serverIndex];
                String[] ports = resources.getStringArray(R.array.portas);
                for (String portItem : ports) {
                    StringsKt.replace(portItem, "", "", false);
                }
                if (portIndex >= ports.length) {
                    portIndex = 0;
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putInt("port", portIndex);
                    ed.apply();
                }
                String entry;
                // Unlike the plain path, the custom port always gets the "T " prefix here,
                // whatever tcpProto holds.
                if (portIndex == ports.length - 1 && customPort.length() > 0) {
                    if (ports.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    entry = "T " + customPort;
                } else if (portIndex == ports.length - 1 && customPort.length() == 0) {
                    portIndex = 0;
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putInt("port", portIndex);
                    ed.apply();
                    entry = ports[0];
                } else {
                    entry = StringsKt.replace(ports[portIndex], "", "", false);
                }
                remotePort = entry;
            }
        }
    }

    /**
     * Decrypts data with ByteEncoder, splits the text on ':' and assigns fields by position.
     * Strings are Base64 (NO_WRAP) UTF-8 text, flags use Boolean.parseBoolean and indexes use
     * Integer.parseInt. It returns false when fewer than 28 parts exist or any step throws, and
     * fields assigned before the throw keep their new values.
     */
    public final boolean loadFromBytes(byte[] data) {
        String encoded;
        boolean parsed = false;
        List<String> fields = null;
        try {
            byte[] rawBytes = new ByteEncoder(14).decrypt(data);
            String all = new String(rawBytes, Charsets.UTF_8);
            fields = StringsKt.split(all, new char[]{':'}, false, 0);
            // Parts 0 to 27 must exist, though parts 10 and 24 are never read; part 28 is optional
            // and is read separately below.
            if (fields.size() < 28) return false;
            version = Integer.parseInt(fields.get(0));
            serverIndex = Integer.parseInt(fields.get(1));
            portIndex = Integer.parseInt(fields.get(2));
            useSshServer = Boolean.parseBoolean(fields.get(3));
            boolean runtimeFlag = VpnEnvironment.loaded;
            encoded = fields.get(4);
            byte[] b = encoded.getBytes(Charsets.UTF_8);
            byte[] dec = Base64.decode(b, Base64.NO_WRAP);
            sshUser = new String(dec, Charsets.UTF_8);
            encoded = fields.get(5);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            sshPassword = new String(dec, Charsets.UTF_8);
            encoded = fields.get(6);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            serverHost = new String(dec, Charsets.UTF_8);
            encoded = fields.get(7);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            remotePort = new String(dec, Charsets.UTF_8);
            encoded = fields.get(8);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            customPort = new String(dec, Charsets.UTF_8);
            encoded = fields.get(9);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            sshPort = new String(dec, Charsets.UTF_8);
            usePayload = Boolean.parseBoolean(fields.get(11));
            encoded = fields.get(12);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            payload = new String(dec, Charsets.UTF_8);
            useSniHost = Boolean.parseBoolean(fields.get(13));
            encoded = fields.get(14);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            sniHost = new String(dec, Charsets.UTF_8);
            usePayloadAt = Boolean.parseBoolean(fields.get(15));
            encoded = fields.get(16);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            payloadAt = new String(dec, Charsets.UTF_8);
            useProxy = Boolean.parseBoolean(fields.get(17));
            encoded = fields.get(18);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            proxyHost = new String(dec, Charsets.UTF_8);
            encoded = fields.get(19);
            b = encoded.getBytes(Charsets.UTF_8);
            dec = Base64.decode(b, Base64.NO_WRAP);
            proxyPort = new String(dec, Charsets.UTF_8);
            useAltTcp = Boolean.parseBoolean(fields.get(20));
            tcpFastOpen = Boolean.parseBoolean(fields.get(21));
            useAltPayload = Boolean.parseBoolean(fields.get(22));
            tcpProto = Boolean.parseBoolean(fields.get(23));
            sslEnabled = Boolean.parseBoolean(fields.get(25));
            configOption = Boolean.parseBoolean(fields.get(26));

            // Field 27 is read only when legacy is false.
            if (!legacy) {
                encoded = fields.get(27);
                b = encoded.getBytes(Charsets.UTF_8);
                dec = Base64.decode(b, Base64.NO_WRAP);
                String cfg = new String(dec, Charsets.UTF_8);
                String tmp = StringsKt.replace(cfg, "", "\n", false);
                tmp = StringsKt.replace(tmp, "", "\r", false);
                tmp = StringsKt.replace(tmp, "\n", "", false);
                customConfig = tmp;
            }

            parsed = true;
        } catch (Exception ignored) {
        }

        if (!parsed) return false;

        // Field 28 is optional: with exactly 28 parts, get(28) throws and verified stays false.
        boolean verifiedFlag = false;
        try {
            verifiedFlag = Boolean.parseBoolean(fields.get(28));
        } catch (Exception ignored) {
        }
        verified = verifiedFlag;
        // An SSH server flag that has no host or no remote port is turned off here.
        if (useSshServer && (serverHost.length() <= 0 || remotePort.length() <= 0)) {
            useSshServer = false;
        }
        return true;
    }

    /**
     * Resets connection and payload settings to defaults. serverHost is cleared only when it came
     * from the SSH server, and customPort, sshPort, customConfig, tcpProto and version are left
     * unchanged.
     */
    public final void clearSettings() {
        sslEnabled = false;
        serverIndex = 0;
        portIndex = 0;
        if (useSshServer) {
            serverHost = "";
        }
        useSshServer = false;
        sshUser = "";
        sshPassword = "";
        remotePort = "";
        usePayload = false;
        payload = "";
        useSniHost = false;
        sniHost = "";
        usePayloadAt = false;
        payloadAt = "";
        useProxy = false;
        proxyHost = "";
        proxyPort = "";
        useAltTcp = false;
        tcpFastOpen = false;
        useAltPayload = false;
    }
}
