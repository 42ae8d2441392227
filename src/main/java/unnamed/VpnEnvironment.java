package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyvetor.tlstunnel.services.ServicoVpn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide app state shared by the application, its screens, the ad code and the VPN service.
 * All state is static; {@link #init} fills it once the application has started.
 */
public final class VpnEnvironment {
    public static boolean loaded;
    public static Context appContext;
    public static boolean darkMode;
    // App-open ads on returning to the foreground; adsSuppressed and adsPaused hold them back for a
    // while, adsDisabled turns every ad off.
    public static boolean foregroundAdsEnabled = true;
    public static boolean adsSuppressed;
    public static boolean adsPaused;
    public static boolean adsDisabled;
    // What the user's consent allows: ads at all (every ad path checks it), or limited ads only.
    public static boolean adsAllowed;
    public static boolean limitedAdsAllowed;
    public static boolean foreground;
    public static boolean visible;
    // Connection state: 0 stopped, 1 connecting, 2 reconnecting, 3 connected, 4 stopping. The VPN
    // service sets it; nothing but its onDestroy sets 0 again.
    public static int mode;
    // Whether the connection is to a list server, whose time can be renewed (a private server
    // turns it off), and whether the service paused it.
    public static boolean enabled = true;
    public static boolean paused;
    public static ServicoVpn vpnService;
    public static boolean connectedPrimary;
    // The host the VPN is connected to, and when its time there runs out (ms since the epoch).
    public static String connectedHost = "";
    public static long lastCheckTime;
    // Time can be added while less than this is left.
    public static final long dayMillis = 24L * 60 * 60 * 1000;
    public static boolean usingProServer;
    public static boolean nfslAvailable;
    // The renew screen while it is open, and whether it may open a second time for one server.
    public static Activity renewDialog;
    public static boolean proxyEnabled;
    public static int retryCount;
    // Pro: a subscription the store reported as bought (ProMonitor), stored as "pvdata".
    public static boolean dataVerified;
    // The session log (header lines, local addresses, the service's lines) and its unseen count.
    public static final List<CharSequence> logs = new CopyOnWriteArrayList<>();
    public static boolean logsVisible;
    public static int logBadgeCount;
    public static int badgeCount;
    public static boolean badgeDismissed;
    public static boolean mainActive;
    public static Activity mainActivity;
    public static boolean reviewRequested;
    public static int rewardState;
    public static long rewardExpiry;
    public static long rewardWindow;

    private VpnEnvironment() {
    }

    public static void init(Context context, SharedPreferences prefs) {
        appContext = context;
        loaded = true;
        // The in-app review is asked for once: the flow's end stores "reviewRequested".
        reviewRequested = prefs.getBoolean("reviewRequested", false);
    }

    /**
     * The period that the ad caps count in: the day, or the hour of the day when hourly is true.
     */
    public static String tokenFor(boolean hourly) {
        return new SimpleDateFormat(hourly ? "yyyyMMddHH" : "yyyyMMdd", Locale.US).format(new Date());
    }

    /** A request goes to the server as the app builds it. */
    public static String decode(String request) {
        return request;
    }

    /** Fills a payload's [host] and [port] with the server and port the config points at. */
    public static String resolve(String text, TunnelConfig config) {
        String port = config.remotePort.substring(config.remotePort.indexOf(' ') + 1);
        return text.replace("[host]", config.serverHost).replace("[port]", port);
    }

    /**
     * Fills a stored purchase's "STRRAND" with a random token and its "CHECKSUM" with the SHA-256
     * (hex) of the filled text and this device's id, so the record belongs to this device.
     */
    public static String signWithChecksum(String data, String deviceId) {
        String filled = data.replace("STRRAND", Long.toHexString(new SecureRandom().nextLong()));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((filled.replace(":CHECKSUM", "") + deviceId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return filled.replace("CHECKSUM", hex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A rooted device has an su binary in one of the usual places. */
    public static boolean isRooted(Context context) {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"}) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /** A new server list (free or premium) arrived and has not been looked at yet. */
    public static boolean hasPendingNotice(SharedPreferences prefs) {
        return prefs.getBoolean("nfslavailable", false) || prefs.getBoolean("nfplavailable", false);
    }
}
