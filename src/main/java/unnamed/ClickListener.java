package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.Home;

/**
 * Home's clicks. Each control's click does what its long press does (HomeOptionLongClickListener):
 * 1 server, 2 port, 3 start/stop, 4 add time, 6 reconnect, 7 config, 8 import/export. 0 help opens
 * the app's description, 5 pro the purchase dialog. On the purchase dialog, 0 closes it once the
 * plan is active.
 */
public final class ClickListener implements View.OnClickListener {
    public final Home home;
    public final ProVersionDialog dialog;
    public final byte kind;

    public ClickListener(Home home, byte kind) {
        this.home = home;
        this.dialog = null;
        this.kind = kind;
    }

    public ClickListener(ProVersionDialog dialog, byte kind) {
        this.home = null;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            // The purchase dialog's close button, once the plan is active.
            dialog.dismiss();
            return;
        }
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(home).navigate(R.id.startup);
                return;
            case 5:
                new ProVersionDialog().show(home.getParentFragmentManager(), home.getString(R.string.proversion));
                return;
            default:
                // Long-press actions are numbered without help (0) and pro (5).
                new HomeOptionLongClickListener(home, kind < 5 ? kind - 1 : kind - 2).onLongClick(view);
        }
    }
}
