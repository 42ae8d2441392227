/*
 * Runs on a background thread to fan one server request out across candidate host and port pairs.
 * It reads the request options from the intent, picks a host list and a port list, and builds a
 * request string whose form depends on the request type. It then deep-copies the base tunnel
 * configuration for each pair and wraps each copy in a ServerConnectThread2. The workers are
 * shuffled, added to the ServerAction checker list that matches the type, and started. Request
 * type 3 instead starts one RetryTask per nonempty host and returns without building workers.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import com.google.gson.Gson;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

public final class ServerConnectThread extends Thread {
    /**
     * The three constructor arguments are only read in run; the intent supplies every request
     * option.
     */
    public final ServerAction serverAction;
    public final SharedPreferences preferences;
    public final Intent intent;

    public ServerConnectThread(ServerAction serverAction, SharedPreferences preferences, Intent intent) {
        this.serverAction = serverAction;
        this.preferences = preferences;
        this.intent = intent;
    }

    @Override
    public final void run() {
        super.run();
        // A random id in 0..1023 is the fallback when the intent has no "cId" extra.
        int i = Random.Default.nextInt(1024);
        int intExtra = this.intent.getIntExtra("cId", i);
        // The type defaults to 0. Types 0 and 1 build a prefixed string, 2 builds one from extras,
        // 3 starts retry tasks, and 4 asks for a server list.
        int requestType = this.intent.getIntExtra("cTp", 0);
        // The "cspl" flag selects list kind 3 instead of 0 for hosts, and the pro checker list for
        // type 4.
        boolean booleanExtra = this.intent.getBooleanExtra("cspl", false);
        TunnelConfig config = new TunnelConfig(this.preferences, this.serverAction.getResources(), true, true);
        // List kind 2 is used as the candidates only for type 4, and is searched for the server
        // index of that type.
        String[] listHosts = ServerLists.load(this.preferences, this.serverAction.getResources(), 2);
        String[] hosts = ServerLists.load(this.preferences, this.serverAction.getResources(), booleanExtra ? 3 : 0);
        String stringExtra = this.intent.getStringExtra("srv");
        String str = "";
        String[] candidateHosts;
        // A nonempty "srv" extra replaces both lists with a two-element array. Its first slot is
        // skipped by the pair loop below, so only the custom host is contacted.
        if ((stringExtra == null ? "" : stringExtra).length() > 0) {
            String customHost = this.intent.getStringExtra("srv");
            candidateHosts = new String[]{"Automatic", customHost != null ? customHost : ""};
        } else if (requestType == 4) {
            candidateHosts = listHosts;
        } else {
            candidateHosts = hosts;
        }
        // The last port entry is reserved for a custom port. With fewer than two entries, run does
        // nothing, not even type 3.
        String[] stringArray = this.serverAction.getResources().getStringArray(R.array.portas);
        stringArray.getClass();
        if (stringArray.length >= 2) {
            // With custom port "8443" the last entry becomes "T 8443". With an empty custom port
            // that slot is dropped, so a 4-entry array shrinks to 3.
            if (config.customPort.length() > 0) {
                stringArray[stringArray.length - 1] = "T " + config.customPort;
            } else if (config.customPort.length() == 0) {
                stringArray = (String[]) ArraysKt.copyOfRange(stringArray, 0, stringArray.length - 1);
            }
            String[] ports;
            // Mode 3, or type 2 with port index 0, yields one empty port. Otherwise a nonzero
            // in-range portIndex pins one port: for example, index 2 gives {label, entry 2}. Any
            // other index keeps every entry. Element 0 of the chosen array is always skipped by
            // the pair loop.
            if (VpnEnvironment.mode != 3 && (requestType != 2 || config.portIndex != 0)) {
                if (config.portIndex != 0 && config.portIndex < stringArray.length) {
                    ports = new String[]{this.serverAction.getString(R.string.automatico), stringArray[config.portIndex]};
                } else {
                    ports = stringArray;
                }
            } else {
                ports = new String[]{this.serverAction.getString(R.string.automatico), ""};
            }
            // Types 0 and 1 differ only in their prefix. Both embed the device's android_id, the
            // app name and the package name.
            if (requestType == 0) {
                str = "TLSUONLINE:" + Settings.Secure.getString(this.serverAction.getContentResolver(), "android_id") + ":498:" + this.serverAction.getString(R.string.app_name) + ":" + this.serverAction.getPackageName() + ".3dUcP:CHECKSUMAQUI:STRRAND::::";
            } else if (requestType == 1) {
                str = "TLSATIME:" + Settings.Secure.getString(this.serverAction.getContentResolver(), "android_id") + ":498:" + this.serverAction.getString(R.string.app_name) + ":" + this.serverAction.getPackageName() + ".3dUcP:CHECKSUMAQUI:STRRAND::::";
            } else if (requestType != 2) {
                if (requestType == 3) {
                    // Unlike the pair loop, this loop also visits element 0. An interrupt stops
                    // any further tasks from starting, and failures to start a task are swallowed.
                    for (String host : candidateHosts) {
                        if (host.length() > 0) {
                            try {
                                if (isInterrupted()) {
                                    return;
                                }
                                Thread thread = new Thread(new RetryTask(this, hosts, host, intExtra));
                                thread.start();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    return;
                } else if (requestType == 4) {
                    str = (booleanExtra ? "SERVERLISTPRO" : "SERVERLIST") + ":498:" + this.serverAction.getString(R.string.app_name) + ':' + this.serverAction.getPackageName() + ".3dUcP:CHECKSUMAQUI:STRRAND::::::";
                }
            } else {
                // For type 2, the "frn" boolean is appended as "true" or "false" directly after
                // the package name, followed by the "rtype" extra.
                String rtype = this.intent.getStringExtra("rtype");
                boolean extraFlag = this.intent.getBooleanExtra("frn", false);
                StringBuilder sb = new StringBuilder("");
                sb.append(Settings.Secure.getString(this.serverAction.getContentResolver(), "android_id"));
                sb.append(':');
                sb.append(this.serverAction.getString(R.string.app_name));
                sb.append(":498:");
                sb.append(this.serverAction.getPackageName());
                sb.append("");
                sb.append(extraFlag);
                sb.append(':');
                sb.append(rtype);
                sb.append(":CHECKSUMAQUI:STRRAND::::::");
                str = sb.toString();
            }
            ArrayList arrayList = new ArrayList();
            // One worker is built per host and port pair, leaving out element 0 of each array. For
            // example, 3 hosts and 3 ports give 2×2 = 4 workers.
            for (String host : (String[]) ArraysKt.copyOfRange(candidateHosts, 1, candidateHosts.length)) {
                for (String port : (String[]) ArraysKt.copyOfRange(ports, 1, ports.length)) {
                    // A Gson round trip gives each worker its own copy of config, so per-pair
                    // changes don't reach the base config or other workers.
                    Gson encoder = new Gson();
                    String json = encoder.toJson(config, TunnelConfig.class);
                    Gson decoder = new Gson();
                    Object copy = decoder.fromJson(json, TunnelConfig.class);
                    copy.getClass();
                    TunnelConfig serverConfig = (TunnelConfig) copy;
                    serverConfig.useSshServer = false;
                    host.getClass();
                    serverConfig.serverHost = host;
                    // The index is -1 when the host is absent from the searched list, as with a
                    // custom "srv" host.
                    serverConfig.serverIndex = requestType == 4 ? ArraysKt.indexOf(listHosts, host) : ArraysKt.indexOf(hosts, host);
                    port.getClass();
                    serverConfig.remotePort = port;
                    // The port is looked up in stringArray after the custom-port edit; this gives
                    // -1 if the port is not there.
                    serverConfig.portIndex = ArraysKt.indexOf(stringArray, port);
                    boolean active = VpnEnvironment.loaded;
                    // Host and port are set first, so each resolve call sees this pair's values.
                    serverConfig.payload = VpnEnvironment.resolve(serverConfig.payload, serverConfig);
                    serverConfig.payloadAt = VpnEnvironment.resolve(serverConfig.payloadAt, serverConfig);
                    serverConfig.sniHost = VpnEnvironment.resolve(serverConfig.sniHost, serverConfig);
                    // Mode 3 forces tcpProto on; otherwise the copy keeps its own value.
                    serverConfig.tcpProto = VpnEnvironment.mode == 3 || serverConfig.tcpProto;
                    int bufferSize = VpnEnvironment.mode;
                    boolean notifyMain = this.intent.getBooleanExtra("notifymain", true);
                    arrayList.add(new ServerConnectThread2(this.serverAction, this.preferences, intExtra, requestType, booleanExtra, serverConfig, str, notifyMain));
                }
            }
            // Shuffling makes the workers start in random order, not in list order.
            Collections.shuffle(arrayList);
            // Only types 0, 1 and 4 register their workers, and registration happens before they
            // start. A failed addAll is ignored and the workers still run.
            if (requestType == 0) {
                try {
                    this.serverAction.onlineCheckers.addAll(arrayList);
                } catch (Exception ignored) {
                }
            } else if (requestType == 1) {
                try {
                    this.serverAction.timeCheckers.addAll(arrayList);
                } catch (Exception ignored) {
                }
            } else if (requestType == 4) {
                try {
                    if (booleanExtra) {
                        this.serverAction.proServerListCheckers.addAll(arrayList);
                    } else {
                        this.serverAction.serverListCheckers.addAll(arrayList);
                    }
                } catch (Exception ignored) {
                }
            }
            // Every worker is started here, whether it was registered or not.
            Iterator it = arrayList.iterator();
            it.getClass();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                ((ServerConnectThread2) next).start();
            }
        }
    }
}
