package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action that opens a notice screen from the VPN connection's service. The kind chooses
 * which screen and text are shown.
 */
public final class NoticeActivityAction implements Function0<Object> {
    public final int kind;
    public final VpnConnection connection;

    public NoticeActivityAction(VpnConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.connection.service;
                try {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // context that is not an Activity. A failed launch
                    // is swallowed, and Unit.INSTANCE is still returned.
                    context.startActivity(new Intent(context.getApplicationContext(), Aviso.class).putExtra("msg", this.connection.getLocalizedString(R.string.avisotorrentblk)).putExtra("atype", "torrentblk").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 1:
                Context context2 = this.connection.service;
                try {
                    context2.startActivity(new Intent(context2.getApplicationContext(), Aviso.class).putExtra("atype", "sshaf").putExtra("title", this.connection.getLocalizedString(R.string.autherro)).putExtra("msg", this.connection.getLocalizedString(R.string.authfailex)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            // Shows the same torrent-block notice as kind 0.
            case 2:
                Context context3 = this.connection.service;
                try {
                    context3.startActivity(new Intent(context3.getApplicationContext(), Aviso.class).putExtra("msg", this.connection.getLocalizedString(R.string.avisotorrentblk)).putExtra("atype", "torrentblk").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 3:
                Context context4 = this.connection.service;
                try {
                    // Renew gets the configured server host under the extra key serverh.
                    context4.startActivity(new Intent(context4.getApplicationContext(), Renew.class).putExtra("serverh", this.connection.config.serverHost).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            // Every kind other than 0 to 3, negatives included, shows the rooted-device message.
            default:
                Context context5 = this.connection.service;
                try {
                    context5.startActivity(new Intent(context5.getApplicationContext(), Aviso.class).putExtra("msg", this.connection.getLocalizedString(R.string.blockrootdevmsg)).putExtra("atype", "atmsgonly").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
