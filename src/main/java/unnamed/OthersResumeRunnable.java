package unnamed;

import android.view.Menu;

import com.cyvetor.tlstunnel.ui.Others;

/** Kind 0: back on the options screen, no option stays marked as chosen. */
public final class OthersResumeRunnable implements Runnable {
    public final Others others;
    public final byte kind;

    public OthersResumeRunnable(Others others, byte kind) {
        this.others = others;
        this.kind = kind;
    }

    @Override
    public void run() {
        Menu menu = others.navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(false);
        }
    }
}
