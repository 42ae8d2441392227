package unnamed;

import android.view.View;

/**
 * The private server dialog's two buttons, in each of its forms. Full form: 0 turns the private
 * server off, 1 checks the fields and turns it on. Login only (the config gives the server): 2
 * off, 3 checks user and password and turns it on. Server and login from the config: 4 off, 5 on.
 * No server in the config: 6 and 7 close.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SshConfigDialog dialog;
    public final byte kind;

    public ButtonClickListener(SshConfigDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                dialog.saveServerConfig(false, true);
                return;
            case 3:
                dialog.saveCredentials();
                return;
            case 5:
                dialog.saveServerConfig(true, true);
                return;
            case 6:
            case 7:
                dialog.dismiss();
                return;
            default:
                dialog.saveServerConfig(true, false);
        }
    }
}
