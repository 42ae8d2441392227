/*
 * Clears the error under one field of the private server dialog once that field's text changes.
 * Each field gets its own watcher, told apart by kind, and only the after-change callback does
 * anything.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The private server dialog's fields (0 host, 1 port, 2 user, 3 password): typing clears the error. */
public final class SshFieldWatcher implements TextWatcher {
    public final SshConfigDialog dialog;
    public final byte kind;

    public SshFieldWatcher(SshConfigDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                dialog.sshHostLayout.setError(null);
                return;
            case 1:
                dialog.sshPortLayout.setError(null);
                return;
            case 2:
                dialog.sshUserLayout.setError(null);
                return;
            // Kind 3, and also any value outside 0 to 2, clears the password field's error.
            default:
                dialog.sshPassLayout.setError(null);
        }
    }
}
