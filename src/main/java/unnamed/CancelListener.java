package unnamed;

import android.content.DialogInterface;

/** A dialog's cancel button: the dialog closes and nothing else happens. */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public CancelListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
