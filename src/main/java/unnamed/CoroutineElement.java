package unnamed;

import android.widget.EditText;

import com.cyvetor.tlstunnel.ui.About;

/**
 * Jobs posted to run once a screen is up. Kind 0, About's first view: 5 s after the screen first
 * opens, its check button comes up to lead the user on to the app. Kind 9, the connection
 * settings: each input follows its checkbox, whose listener fires only on a change. Kind 22, the
 * private server dialog: the first empty field takes the focus once the dialog is shown.
 */
public final class CoroutineElement implements Runnable {
    public final Object target;
    public final byte kind;

    public CoroutineElement(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ProxySettingsDialog dialog = (ProxySettingsDialog) target;
            for (byte box = 0; box < 4; box++) {
                new ProxySettingsCheckListener(dialog, box).onCheckedChanged(null, false);
            }
            return;
        }
        if (kind == 22) {
            SshConfigDialog dialog = (SshConfigDialog) target;
            for (EditText field : new EditText[]{dialog.sshHostInput, dialog.sshPortInput, dialog.sshUserInput, dialog.sshPassInput}) {
                if (field.isShown() && field.getText().length() == 0) {
                    field.requestFocus();
                    return;
                }
            }
            return;
        }
        About about = (About) target;
        if (about.isAdded() && about.checkButton != null) {
            about.checkButton.show();
        }
    }
}
