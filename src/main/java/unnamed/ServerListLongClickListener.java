package unnamed;

import android.view.View;

/** A long press on the sheet's reload button (kind 2) fetches the list itself again. */
public final class ServerListLongClickListener implements View.OnLongClickListener {
    public final ServerListFragment fragment;
    public final int kind;

    public ServerListLongClickListener(ServerListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        new ServerListClickListener(fragment, 0).onClick(view);
        return true;
    }
}
