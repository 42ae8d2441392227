package unnamed;

import android.view.View;

/** A tap on the sheet's automatic row (type 0) chooses index 0, the automatic server. */
public final class AutoServerClickListener implements View.OnClickListener {
    public ServerListFragment fragment;
    public int type;

    @Override
    public void onClick(View view) {
        ServerSelectClickListener choice = new ServerSelectClickListener();
        choice.serverFragment = fragment;
        choice.serverRegion = type;
        choice.onClick(view);
    }
}
