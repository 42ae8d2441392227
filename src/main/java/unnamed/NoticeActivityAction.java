/*
 * Opens one of several notice screens from a VPN connection's service context, with the screen
 * chosen by an integer kind fixed at construction. invoke is the Kotlin Function0 entry point and
 * returns Unit.INSTANCE on every path. Kinds 0 and 2 build the same torrent-block notice in Aviso.
 * Kind 1 shows an authentication-failure notice with a title and message. Kind 3 opens Renew with
 * the configured server host. Any other kind shows the rooted-device message. Each launch sits in
 * its own try block, so a failed startActivity never reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Aviso;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeActivityAction implements Function0<Object> {
    public final int kind;
    public final VpnConnection connection;

    public NoticeActivityAction(VpnConnection connection, int kind) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        // The connection's service supplies both the context that starts the activity and the
        // application context the Intent targets.
        Context context = this.connection.service;
        switch (this.kind) {
            case 0:
                try {
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // context that is not an Activity. A failed launch is swallowed, and
                    // Unit.INSTANCE is still returned.
                    context.startActivity(new Intent(context.getApplicationContext(), Aviso.class).putExtra("msg", this.connection.getLocalizedString(R.string.avisotorrentblk)).putExtra("atype", "torrentblk").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            // Only this branch adds a "title" extra alongside "msg"; every Aviso launch also tags
            // the notice with an "atype" string.
            case 1:
                try {
                    context.startActivity(new Intent(context.getApplicationContext(), Aviso.class).putExtra("atype", "sshaf").putExtra("title", this.connection.getLocalizedString(R.string.autherro)).putExtra("msg", this.connection.getLocalizedString(R.string.authfailex)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 2:
                try {
                    context.startActivity(new Intent(context.getApplicationContext(), Aviso.class).putExtra("msg", this.connection.getLocalizedString(R.string.avisotorrentblk)).putExtra("atype", "torrentblk").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            // Renew receives the server host from the connection's config under the "serverh" key
            // instead of a message string.
            case 3:
                try {
                    context.startActivity(new Intent(context.getApplicationContext(), Renew.class).putExtra("serverh", this.connection.config.serverHost).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            // Every kind outside 0 to 3 ends up here, including negative values.
            default:
                try {
                    context.startActivity(new Intent(context.getApplicationContext(), Aviso.class).putExtra("msg", this.connection.getLocalizedString(R.string.blockrootdevmsg)).putExtra("atype", "atmsgonly").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
