package unnamed;

import android.view.View;

import com.cyvetor.tlstunnel.ui.dialogs.Aviso;

/**
 * Clicks of the notice screen's button: kind 0 and 2 close the notice, kind 1 asks for the
 * notification permission.
 */
public final class AvisoClickListener implements View.OnClickListener {
    public final Aviso aviso;
    public final byte kind;

    public AvisoClickListener(Aviso aviso, byte kind) {
        this.aviso = aviso;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                aviso.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            default:
                aviso.finish();
        }
    }
}
