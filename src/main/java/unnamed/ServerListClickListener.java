package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvetor.tlstunnel.services.serveraction.ServerAction;

/**
 * The server sheet's buttons: kind 0 fetches the list again from the app's servers, kind 1 asks
 * every listed server for its status again.
 */
public final class ServerListClickListener implements View.OnClickListener {
    public final ServerListFragment fragment;
    public final int kind;

    public ServerListClickListener(ServerListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.setLoading(true);
            fragment.requireContext().startService(new Intent("SLISTUPDATE", null, fragment.requireContext(), ServerAction.class)
                    .putExtra("cTp", 4).putExtra("cspl", fragment.isPremium).putExtra("notifymain", true));
        } else {
            fragment.requestServerStatus();
        }
    }
}
