/*
 * Listens for SERVERRPL broadcasts whose cId extra matches the connection's randomToken, and keeps
 * whichever server scores lowest. A cTp 0 reply carries a colon-separated RPL record, from which a
 * score and a status are computed. A cTp 3 reply uses the rtime extra directly as its score. The
 * winner's host and its position in serverList go into the shared TunnelConfig, and a cTp 0
 * winner's status is also saved to the connection's SharedPreferences.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServerReplyReceiver extends BroadcastReceiver {
    /**
     * Lowest score accepted so far, shared by both reply kinds; 0 means nothing has been accepted
     * yet, so the first matching reply always wins.
     */
    public float bestLatency;
    public final VpnConnection connection;

    public ServerReplyReceiver(VpnConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VpnConnection tunnel = this.connection;
        TunnelConfig config = tunnel.config;

        if (intent != null && Intrinsics.areEqual(intent.getAction(), "SERVERRPL")) {
            // Any exception in either branch, such as an unparsable number, is swallowed by the
            // outer catch, so that reply is ignored.
            try {
                if (intent.getIntExtra("cTp", 0) == 0 && intent.getIntExtra("cId", 0) == tunnel.randomToken) {
                    String stringExtra = intent.getStringExtra("RPL");
                    if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
                        // With six or more fields, the remainder after dropping two still has at
                        // least four fields, so get(1) and get(2) below exist.
                        if (StringsKt.split(stringExtra, new char[]{':'}, false, 0).size() > 5) {
                            // Strips the first two fields and their colons, so "h:p:a:10:50:x:2"
                            // becomes "a:10:50:x:2" and later indices start at the original third
                            // field.
                            String substring = StringsKt.removeRange(stringExtra, 0, StringsKt.split(stringExtra, new char[]{':'}, false, 0).get(0).length() + StringsKt.split(stringExtra, new char[]{':'}, false, 0).get(1).length() + 2).toString();
                            float parseFloat = Float.parseFloat(StringsKt.split(substring, new char[]{':'}, false, 0).get(1));

                            float longExtra = (float) intent.getLongExtra("rtime", 0);
                            // Divisor used when the field at index 2 doesn't parse as a float.
                            float parseFloat2 = 500.0f;
                            try {
                                parseFloat2 = Float.parseFloat(StringsKt.split(substring, new char[]{':'}, false, 0).get(2));
                            } catch (Exception unused) {
                            }
                            // With rtime 5 and the example record, (5 * 12 + 10) / 50 = 1.4; a
                            // lower score is better.
                            float f3 = ((longExtra * 12.0f) + parseFloat) / parseFloat2;

                            // Reported status, or one derived from the load ratio when it is missing
                            Number status;
                            // Index 4 exists only when the record has seven or more fields; with
                            // exactly six, the status falls back to 10 / 50 + 1 = 1.2, saved as 1.
                            try {
                                status = Integer.parseInt(StringsKt.split(substring, new char[]{':'}, false, 0).get(4));
                            } catch (Exception unused2) {
                                status = parseFloat / parseFloat2 + 1.0f;
                            }

                            if (f3 < this.bestLatency || this.bestLatency == 0.0f) {
                                this.bestLatency = f3;
                                String str2 = StringsKt.split(stringExtra, new char[]{':'}, false, 0).get(0);

                                config.serverHost = str2;
                                // If serverList is unset, the outer catch absorbs the throw,
                                // leaving bestLatency and serverHost updated but serverIndex and
                                // the saved status unchanged.
                                String[] strArr = tunnel.serverList;
                                if (strArr == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("servidores");
                                    throw null;
                                }
                                // A host missing from serverList maps to index 0.
                                int index = 0;
                                if (ArraysKt.contains(strArr, config.serverHost)) {
                                    String[] strArr2 = tunnel.serverList;
                                    if (strArr2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("servidores");
                                        throw null;
                                    }
                                    index = ArraysKt.indexOf(strArr2, config.serverHost);
                                }
                                config.serverIndex = index;
                                config.portIndex = intent.getIntExtra("", 0);
                                SharedPreferences.Editor prf = tunnel.prefs.edit();
                                // Locale.ROOT makes the key independent of the device language,
                                // e.g. "Host.A" is saved as "host.a-status".
                                String lowerCase = config.serverHost.toLowerCase(Locale.ROOT);
                                prf.putInt(lowerCase.concat("-status"), status.intValue());
                                prf.apply();
                            }
                        }
                    }
                } else if (intent.getIntExtra("cTp", 0) == 3 && intent.getIntExtra("cId", 0) == tunnel.randomToken) {
                    String extra = intent.getStringExtra("RPL");
                    float longExtra = (float) intent.getLongExtra("rtime", 0);
                    // The raw rtime is compared against the same bestLatency as cTp 0 scores; this
                    // branch writes no status or portIndex.
                    if (longExtra < this.bestLatency || this.bestLatency == 0.0f) {
                        this.bestLatency = longExtra;
                        String str2 = StringsKt.split(extra, new char[]{':'}, false, 0).get(0);

                        config.serverHost = str2;
                        String[] strArr = tunnel.serverList;
                        if (strArr == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("servidores");
                            throw null;
                        }
                        int index = 0;
                        if (ArraysKt.contains(strArr, config.serverHost)) {
                            String[] strArr2 = tunnel.serverList;
                            if (strArr2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("servidores");
                                throw null;
                            }
                            index = ArraysKt.indexOf(strArr2, config.serverHost);
                        }
                        config.serverIndex = index;
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
