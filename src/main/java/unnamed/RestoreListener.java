package unnamed;

import android.content.DialogInterface;

import com.cyvetor.tlstunnel.MainActivity;

/** The restore dialog's confirm button: the connection settings go back to their defaults. */
public final class RestoreListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public RestoreListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetSettings();
    }
}
