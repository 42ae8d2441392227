/*
 * Loads tunnel and proxy connection settings from SharedPreferences and app resources into public
 * fields when constructed. When the "cryptoconfig" preference is non-empty, parseConfig decrypts
 * it and splits it into a colon-separated record. The constructor then fills in SSH credentials
 * and the server and port choices. Otherwise every setting is read from its own preference key.
 * Both paths bound the stored "server" and "port" indexes by the loaded server list and the portas
 * array, and write any reset index back with apply(). A failed parse is undone with reset().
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

public final class ProxyConfig {
    public final boolean enabled;
    /**
     * Default kept until parseConfig stores field 0 of a decoded record; the plain-preference path
     * never changes it.
     */
    public int protocolVersion = 498;
    public int method;
    public boolean usePayload;
    public String payload;
    public boolean useProxy;
    public String proxyHost;
    public String proxyPort;
    public String sshHost;
    public String sshPort;
    /**
     * Only ever assigned false in this class; parseConfig reads record field 25 and drops it.
     */
    public boolean configFlag25;
    public int serverIndex;
    public int portIndex;
    public String portLabel;
    public String customPort;
    public String sniHost;
    public boolean useSniHost;
    public String payloadAt;
    public boolean usePayloadAt;
    public boolean sshTunnel;
    public String sshUser;
    /**
     * True only when the decoded record itself carried both a user and a password; never set on
     * the plain-preference path.
     */
    public boolean sshAuthSet;
    public String sshPass;
    /**
     * Set only on the decoded-config path: true when the record enables the tunnel and gives both
     * a host and an SSH port, whatever the "pserver" preference says.
     */
    public boolean sshEnabled;
    public boolean configFlag26;
    public boolean usePresetServers;
    /**
     * Filled only from a decoded record and only when enabled is false, with line breaks turned
     * into <br/> tags.
     */
    public String banner;
    /**
     * Like configFlag25, only ever set to false; record field 28 is optional and its value is not
     * used.
     */
    public boolean configFlag28;

    /**
     * allowTls set to true keeps sshTunnel false on both paths; limitedApp is stored as enabled,
     * which stops parseConfig from decoding the banner. Every string field starts as "" so the
     * later length checks never meet null.
     */
    public ProxyConfig(SharedPreferences prefs, Resources resources, boolean allowTls, boolean limitedApp) {
        this.enabled = limitedApp;
        this.customPort = "";
        this.portLabel = "";
        this.sshHost = "";
        this.sshPort = "";
        this.sshUser = "";
        this.sshPass = "";
        this.payload = "";
        this.sniHost = "";
        this.payloadAt = "";
        this.proxyHost = "";
        this.proxyPort = "";
        this.banner = "";
        
        // An absent key already yields the "" default; the null checks after each getString cover
        // a null value that was stored explicitly.
        String encryptedConfig = prefs.getString("cryptoconfig", "");
        if (encryptedConfig == null) encryptedConfig = "";

        if (encryptedConfig.length() > 0) {
            // The preference text goes to parseConfig as UTF-8 bytes, which it decrypts before
            // splitting.
            byte[] bytes = encryptedConfig.getBytes(Charsets.UTF_8);
            bytes.getClass();
            // On failure, the partly parsed settings are cleared and method falls back to 0.
            if (!parseConfig(bytes)) {
                reset();
                this.method = 0;
                this.customPort = "";
                this.sshPort = "";
            }
            
            // hasSsh needs the record's tunnel flag plus a non-empty host and SSH port; after a
            // failed parse, reset() has cleared the flag, so hasSsh is false.
            boolean hasSsh = this.sshTunnel && this.sshHost.length() > 0 && this.sshPort.length() > 0;
            this.sshEnabled = hasSsh;
            // The tunnel is used only if the user also turned on "pserver" and allowTls is false,
            // while sshEnabled keeps the record's own answer.
            this.sshTunnel = prefs.getBoolean("pserver", false) && hasSsh && !allowTls;
            
            if (hasSsh) {
                // Record credentials win only when both are present; if either is empty, both are
                // replaced by the saved "sshuser" and "sshpass" values.
                if (this.sshUser.length() == 0 || this.sshPass.length() == 0) {
                    this.sshAuthSet = false;
                    String savedUser = prefs.getString("sshuser", "");
                    if (savedUser == null) savedUser = "";
                    this.sshUser = savedUser;
                    String savedPass = prefs.getString("sshpass", "");
                    if (savedPass == null) savedPass = "";
                    this.sshPass = savedPass;
                } else {
                    this.sshAuthSet = true;
                }
            }
            
            // While tunneling, the host and port label from the record stay in effect, and the
            // stored selection indexes are forced to 0 and saved.
            if (this.sshTunnel) {
                this.serverIndex = 0;
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("server", 0);
                edit.apply();
                this.portIndex = 0;
                SharedPreferences.Editor edit2 = prefs.edit();
                edit2.putInt("port", this.portIndex);
                edit2.apply();
            } else {
                // Without the tunnel, the record's indexes, host and port label are replaced: the
                // indexes come from preferences, the host from the chosen server entry and the
                // label from the chosen portas entry.
                this.usePresetServers = prefs.getBoolean("psrvslctd", false);
                this.serverIndex = prefs.getInt("server", 0);
                this.portIndex = prefs.getInt("port", 0);
                
                String[] servers = ServerLists.load(prefs, resources, this.usePresetServers ? 3 : 0);
                
                // An index past the end, for example 5 with three servers, falls back to the first
                // entry and is saved so the next load agrees.
                if (this.serverIndex >= servers.length) {
                    this.serverIndex = 0;
                    SharedPreferences.Editor edit3 = prefs.edit();
                    edit3.putInt("server", 0);
                    edit3.apply();
                }
                this.sshHost = servers[this.serverIndex];
                
                String[] ports = resources.getStringArray(R.array.portas);
                ports.getClass();
                
                if (this.portIndex >= ports.length) {
                    this.portIndex = 0;
                    SharedPreferences.Editor edit4 = prefs.edit();
                    edit4.putInt("port", this.portIndex);
                    edit4.apply();
                }
                
                // The last portas entry stands for a custom port. With a custom port from the
                // record, its label is the array's last entry: index 3 of 4 with customPort "8443"
                // gives ports[3]. With no custom port, the choice falls back to index 0 and is
                // saved.
                if (this.portIndex == ports.length - 1 && this.customPort.length() > 0) {
                    if (ports.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    this.portLabel = ports[ports.length - 1];
                } else if (this.portIndex == ports.length - 1 && this.customPort.length() == 0) {
                    this.portIndex = 0;
                    SharedPreferences.Editor edit5 = prefs.edit();
                    edit5.putInt("port", this.portIndex);
                    edit5.apply();
                    this.portLabel = ports[0];
                } else {
                    this.portLabel = ports[this.portIndex];
                }
            }
        } else {
            // Plain-preference path: each setting comes from its own key, and any stored method
            // above 1 falls back to 0.
            int storedMethod = prefs.getInt("metodo", 0);
            this.method = storedMethod;
            if (storedMethod > 1) this.method = 0;
            
            this.usePayload = prefs.getBoolean("upayload", false);
            String pay = prefs.getString("payload", "");
            if (pay == null) pay = "";
            this.payload = pay;
            
            this.useSniHost = prefs.getBoolean("usnihost", false);
            String sni = prefs.getString("snihost", "");
            if (sni == null) sni = "";
            this.sniHost = sni;
            
            this.usePayloadAt = prefs.getBoolean("upayloadat", false);
            String payAt = prefs.getString("payloadat", "");
            if (payAt == null) payAt = "";
            this.payloadAt = payAt;
            
            this.useProxy = prefs.getBoolean("uprx", false);
            String prx = prefs.getString("prxhost", "");
            if (prx == null) prx = "";
            this.proxyHost = prx;
            
            String prxPrt = prefs.getString("prxport", "");
            if (prxPrt == null) prxPrt = "";
            this.proxyPort = prxPrt;
            
            String usr = prefs.getString("sshuser", "");
            if (usr == null) usr = "";
            this.sshUser = usr;
            
            String pwd = prefs.getString("sshpass", "");
            if (pwd == null) pwd = "";
            this.sshPass = pwd;
            
            // The tunnel starts only if "pserver" is on, both "sshhost" and "sshport" are
            // non-empty, and allowTls is false.
            boolean start = false;
            if (prefs.getBoolean("pserver", false)) {
                String savedHost = prefs.getString("sshhost", "");
                if (savedHost == null) savedHost = "";
                boolean hasHost = savedHost.length() > 0;
                String savedPort = prefs.getString("sshport", "");
                if (savedPort == null) savedPort = "";
                if (hasHost && savedPort.length() > 0 && !allowTls) {
                    start = true;
                }
            }
            this.sshTunnel = start;
            
            this.usePresetServers = prefs.getBoolean("psrvslctd", false);
            this.serverIndex = prefs.getInt("server", 0);
            this.portIndex = prefs.getInt("port", 0);
            
            String[] servers = ServerLists.load(prefs, resources, this.usePresetServers ? 3 : 0);
            
            // Tunneling also forces index 0, so the stored server choice is reset whenever the
            // tunnel is on, not only when it is out of range.
            if (this.serverIndex >= servers.length || this.sshTunnel) {
                this.serverIndex = 0;
                SharedPreferences.Editor edit6 = prefs.edit();
                edit6.putInt("server", 0);
                edit6.apply();
            }
            
            String selectedHost;
            // While tunneling, the host comes from "sshhost" instead of the server list.
            if (this.sshTunnel) {
                String savedHost = prefs.getString("sshhost", "");
                selectedHost = savedHost != null ? savedHost : "";
            } else {
                selectedHost = servers[this.serverIndex];
            }
            this.sshHost = selectedHost;
            
            String cPort = prefs.getString("cport", "");
            if (cPort == null) cPort = "";
            this.customPort = cPort;
            
            String sPort = prefs.getString("sshport", "");
            if (sPort == null) sPort = "";
            this.sshPort = sPort;
            
            String[] pts = resources.getStringArray(R.array.portas);
            pts.getClass();
            
            // Same rule for the port index: out of range or tunneling resets it to 0 and saves it.
            if (this.portIndex >= pts.length || this.sshTunnel) {
                this.portIndex = 0;
                SharedPreferences.Editor edit7 = prefs.edit();
                edit7.putInt("port", 0);
                edit7.apply();
            }
            
            // Label choice: tunneling shows "T " plus the SSH port, and the custom last entry
            // shows "T " plus cport, e.g. "T 8443". The last entry without a custom port falls
            // back to index 0 and is saved. Any other index uses its array entry.
            if (this.sshTunnel) {
                this.portLabel = "T " + this.sshPort;
            } else if (this.portIndex == pts.length - 1 && this.customPort.length() > 0) {
                this.portLabel = "T " + this.customPort;
            } else if (this.portIndex == pts.length - 1 && this.customPort.length() == 0) {
                this.portIndex = 0;
                SharedPreferences.Editor edit8 = prefs.edit();
                edit8.putInt("port", 0);
                edit8.apply();
                this.portLabel = pts[0];
                this.portLabel.getClass();
            } else {
                this.portLabel = pts[this.portIndex];
                this.portLabel.getClass();
            }
        }
    }

    /**
     * Clears what a partial parse may have set: indexes, tunnel flag, credentials, label, payload,
     * SNI, payloadAt and proxy settings. sshHost is cleared only if the tunnel flag was set, which
     * is why the flag is tested before it is cleared. method, customPort, sshPort,
     * protocolVersion, configFlag26 and banner are left as they are; the constructor clears the
     * first three itself.
     */
    public final void reset() {
        this.configFlag25 = false;
        this.serverIndex = 0;
        this.portIndex = 0;
        if (this.sshTunnel) {
            this.sshHost = "";
        }
        this.sshTunnel = false;
        this.sshUser = "";
        this.sshPass = "";
        this.portLabel = "";
        
        this.usePayload = false;
        this.payload = "";
        this.useSniHost = false;
        this.sniHost = "";
        this.usePayloadAt = false;
        this.payloadAt = "";
        this.useProxy = false;
        this.proxyHost = "";
        this.proxyPort = "";
    }

    /**
     * Decrypts with a ByteEncoder, splits the UTF-8 text on ':' and fills fields by position.
     * Returns true only for a record of at least 28 fields that parses fully. A shorter record
     * returns false. Any exception, including number or Base64 format errors and a method above 1,
     * also returns false, and fields set before the failure keep their new values until the caller
     * resets them.
     */
    public final boolean parseConfig(byte[] configBytes) {
        try {
            try {
                byte[] safeTea = new ByteEncoder(12).decrypt(configBytes);
                // With limit 0 the split keeps empty fields, so positions stay fixed; the Base64
                // alphabet has no ':', so encoded text fields cannot add separators.
                List elements = StringsKt.split(new String(safeTea, Charsets.UTF_8), new char[]{':'}, false, 0);
                
                if (elements.size() >= 28) {
                    // Fields 0 to 3 are numbers and a boolean; parseBoolean is true only for
                    // "true" in any letter case, so other text gives false rather than an error.
                    this.protocolVersion = Integer.parseInt((String) elements.get(0));
                    this.serverIndex = Integer.parseInt((String) elements.get(1));
                    this.portIndex = Integer.parseInt((String) elements.get(2));
                    this.sshTunnel = Boolean.parseBoolean((String) elements.get(3));
                    boolean appState = VpnEnvironment.loaded;
                    
                    // Fields 4 to 9 are Base64 decoded with flag 2, Android's NO_WRAP, then read
                    // as UTF-8: user, password, host, port label, custom port and SSH port.
                    byte[] userB64 = ((String) elements.get(4)).getBytes(Charsets.UTF_8);
                    userB64.getClass();
                    byte[] userBytes = Base64.decode(userB64, 2);
                    userBytes.getClass();
                    this.sshUser = new String(userBytes, Charsets.UTF_8);
                    
                    byte[] passB64 = ((String) elements.get(5)).getBytes(Charsets.UTF_8);
                    byte[] passBytes = Base64.decode(passB64, 2);
                    this.sshPass = new String(passBytes, Charsets.UTF_8);
                    
                    byte[] hostB64 = ((String) elements.get(6)).getBytes(Charsets.UTF_8);
                    byte[] hostBytes = Base64.decode(hostB64, 2);
                    this.sshHost = new String(hostBytes, Charsets.UTF_8);
                    
                    byte[] portLabelB64 = ((String) elements.get(7)).getBytes(Charsets.UTF_8);
                    byte[] portLabelBytes = Base64.decode(portLabelB64, 2);
                    this.portLabel = new String(portLabelBytes, Charsets.UTF_8);
                    
                    byte[] customPortB64 = ((String) elements.get(8)).getBytes(Charsets.UTF_8);
                    byte[] customPortBytes = Base64.decode(customPortB64, 2);
                    this.customPort = new String(customPortBytes, Charsets.UTF_8);
                    
                    byte[] sshPortB64 = ((String) elements.get(9)).getBytes(Charsets.UTF_8);
                    byte[] sshPortBytes = Base64.decode(sshPortB64, 2);
                    this.sshPort = new String(sshPortBytes, Charsets.UTF_8);
                    
                    // Method values above 1 are refused by throwing, which the catch below turns
                    // into a false return.
                    this.method = Integer.parseInt((String) elements.get(10));
                    if (this.method > 1) {
                        throw new Exception("DNSTT Discontinued");
                    }
                    
                    this.usePayload = Boolean.parseBoolean((String) elements.get(11));
                    byte[] payloadB64 = ((String) elements.get(12)).getBytes(Charsets.UTF_8);
                    byte[] payloadBytes = Base64.decode(payloadB64, 2);
                    this.payload = new String(payloadBytes, Charsets.UTF_8);
                    
                    this.useSniHost = Boolean.parseBoolean((String) elements.get(13));
                    byte[] sniB64 = ((String) elements.get(14)).getBytes(Charsets.UTF_8);
                    byte[] sniBytes = Base64.decode(sniB64, 2);
                    this.sniHost = new String(sniBytes, Charsets.UTF_8);
                    
                    this.usePayloadAt = Boolean.parseBoolean((String) elements.get(15));
                    byte[] payloadAtB64 = ((String) elements.get(16)).getBytes(Charsets.UTF_8);
                    byte[] payloadAtBytes = Base64.decode(payloadAtB64, 2);
                    this.payloadAt = new String(payloadAtBytes, Charsets.UTF_8);
                    
                    this.useProxy = Boolean.parseBoolean((String) elements.get(17));
                    byte[] proxyHostB64 = ((String) elements.get(18)).getBytes(Charsets.UTF_8);
                    byte[] proxyHostBytes = Base64.decode(proxyHostB64, 2);
                    this.proxyHost = new String(proxyHostBytes, Charsets.UTF_8);
                    
                    byte[] proxyPortB64 = ((String) elements.get(19)).getBytes(Charsets.UTF_8);
                    byte[] proxyPortBytes = Base64.decode(proxyPortB64, 2);
                    this.proxyPort = new String(proxyPortBytes, Charsets.UTF_8);
                    
                    // Fields 20 to 24 are never read, and field 25 is parsed only to be dropped.
                    Boolean.parseBoolean((String) elements.get(25));
                    this.configFlag25 = false;
                    this.configFlag26 = Boolean.parseBoolean((String) elements.get(26));
                    
                    // Literal backslash-n pairs in the decoded text become newlines and
                    // backslash-r pairs become carriage returns, then each newline becomes <br/>;
                    // a decoded Hi, backslash, n, There yields Hi<br/>There.
                    if (!this.enabled) {
                        byte[] bannerB64 = ((String) elements.get(27)).getBytes(Charsets.UTF_8);
                        byte[] bannerBytes = Base64.decode(bannerB64, 2);
                        String decodedBanner = new String(bannerBytes, Charsets.UTF_8);
                        String withNewlines = StringsKt.replace(decodedBanner, "\\n", "\n", false);
                        String withReturns = StringsKt.replace(withNewlines, "\\r", "\r", false);
                        this.banner = StringsKt.replace(withReturns, "\n", "<br/>", false);
                    }
                    
                    // Field 28 is optional: a 28-field record has no index 28, and the exception
                    // is swallowed here so the record still counts as valid.
                    try {
                        Boolean.parseBoolean((String) elements.get(28));
                    } catch (Exception e) {}
                    
                    this.configFlag28 = false;
                    // A tunnel flag from the record survives only with a non-empty host and port
                    // label.
                    this.sshTunnel = this.sshTunnel && this.sshHost.length() > 0 && this.portLabel.length() > 0;
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }
}
