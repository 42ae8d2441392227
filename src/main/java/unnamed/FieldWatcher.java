/*
 * Each watcher is tied to one field of SshConfigDialogFragment by its kind, and only
 * afterTextChanged acts, so the dialog reacts once each edit is in place.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

/**
 * The export dialog's fields: typing clears the error of 0 the name, 1 host, 2 port, 3 user,
 * 4 password; 5, the message, redraws its preview.
 */
public final class FieldWatcher implements TextWatcher {
    public final SshConfigDialogFragment dialog;
    public final byte kind;

    public FieldWatcher(SshConfigDialogFragment dialog, byte kind) {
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
        // Any kind above 4 takes the preview branch, not only 5.
        switch (kind) {
            case 0:
                dialog.configNameLayout.setError(null);
                return;
            case 1:
                dialog.sshHostLayout.setError(null);
                return;
            case 2:
                dialog.sshPortLayout.setError(null);
                return;
            case 3:
                dialog.sshUserLayout.setError(null);
                return;
            case 4:
                dialog.sshPassLayout.setError(null);
                return;
            default:
                // The two characters backslash and n become a line break, so "a\nb" typed as text
                // previews as two lines.
                dialog.msgPreviewText.setText(Html.fromHtml(s.toString().replace("\\n", "<br>"), Html.FROM_HTML_MODE_COMPACT));
        }
    }
}
