package unnamed;

import android.view.View;

/** The port dialog's save icon (0) and apply button (1): both check, save and close. */
public final class PortClickListener implements View.OnClickListener {
    public final PortConfigDialog dialog;
    public final int kind;

    public PortClickListener(PortConfigDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.applyAndClose();
    }
}
