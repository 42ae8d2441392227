package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyvetor.tlstunnel.services.VpnConnection;

import java.util.Locale;

public final class ServerReplyReceiver extends BroadcastReceiver {
    public float bestLatency;
    public final VpnConnection connection;

    public ServerReplyReceiver(VpnConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VpnConnection tunnel = this.connection;
        ProxyConfig config = tunnel.config;

        if (intent != null && gt0.N(intent.getAction(), "SERVERRPL")) {
            try {
                if (intent.getIntExtra("", 0) == 0 && intent.getIntExtra("", 0) == tunnel.randomToken) {
                    String stringExtra = intent.getStringExtra("");
                    if (stringExtra != null && !c72.u0(stringExtra)) {
                        if (c72.D0(stringExtra, new char[0]).size() > 5) {
                            String substring = c72.z0(stringExtra, 0, c72.D0(stringExtra, new char[0]).get(0).length() + c72.D0(stringExtra, new char[0]).get(1).length() + 2).toString();
                            float parseFloat = Float.parseFloat(c72.D0(substring, new char[0]).get(1));

                            float longExtra = (float) intent.getLongExtra("rtime", 0);
                            float parseFloat2 = 500.0f;
                            try {
                                parseFloat2 = Float.parseFloat(c72.D0(substring, new char[0]).get(2));
                            } catch (Exception unused) {
                            }
                            float f3 = ((longExtra * 12.0f) + parseFloat) / parseFloat2;

                            // Reported status, or one derived from the load ratio when it is missing
                            Number status;
                            try {
                                status = Integer.parseInt(c72.D0(substring, new char[0]).get(4));
                            } catch (Exception unused2) {
                                status = parseFloat / parseFloat2 + 1.0f;
                            }

                            if (f3 < this.bestLatency || this.bestLatency == 0.0f) {
                                this.bestLatency = f3;
                                String str2 = c72.D0(stringExtra, new char[0]).get(0);

                                config.sshHost = str2;
                                String[] strArr = tunnel.serverList;
                                if (strArr == null) {
                                    gt0.F0("servidores");
                                    throw null;
                                }
                                int index = 0;
                                if (af.a0(strArr, config.sshHost)) {
                                    String[] strArr2 = tunnel.serverList;
                                    if (strArr2 == null) {
                                        gt0.F0("servidores");
                                        throw null;
                                    }
                                    index = af.l0(config.sshHost, strArr2);
                                }
                                config.serverIndex = index;
                                config.portIndex = intent.getIntExtra("", 0);
                                SharedPreferences.Editor prf = tunnel.prefs.edit();
                                String lowerCase = config.sshHost.toLowerCase(Locale.ROOT);
                                prf.putInt(lowerCase.concat("-status"), status.intValue());
                                prf.apply();
                            }
                        }
                    }
                } else if (intent.getIntExtra("", 0) == 3 && intent.getIntExtra("", 0) == tunnel.randomToken) {
                    String extra = intent.getStringExtra("");
                    float longExtra = (float) intent.getLongExtra("rtime", 0);
                    if (longExtra < this.bestLatency || this.bestLatency == 0.0f) {
                        this.bestLatency = longExtra;
                        String str2 = c72.D0(extra, new char[0]).get(0);

                        config.sshHost = str2;
                        String[] strArr = tunnel.serverList;
                        if (strArr == null) {
                            gt0.F0("servidores");
                            throw null;
                        }
                        int index = 0;
                        if (af.a0(strArr, config.sshHost)) {
                            String[] strArr2 = tunnel.serverList;
                            if (strArr2 == null) {
                                gt0.F0("servidores");
                                throw null;
                            }
                            index = af.l0(config.sshHost, strArr2);
                        }
                        config.serverIndex = index;
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
