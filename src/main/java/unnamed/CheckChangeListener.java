package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The export dialog's switches (0 lock the connection method, 1 SSH server, 2 its login, 3 add a
 * message): each shows the options that depend on it, as the dialog lays them out when it opens.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SshConfigDialogFragment dialog;
    public final byte kind;

    public CheckChangeListener(SshConfigDialogFragment dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SshConfigDialogFragment d = dialog;
        boolean locked = d.blockMcCheck.isChecked();
        boolean server = d.sshServerCheck.isChecked();
        d.blockTorrentCheck.setVisibility(locked && server ? View.VISIBLE : View.GONE);
        d.blockRootDevCheck.setVisibility(locked ? View.VISIBLE : View.GONE);
        d.addMsgCheck.setVisibility(locked ? View.VISIBLE : View.GONE);
        d.sshHostPortLayout.setVisibility(server ? View.VISIBLE : View.GONE);
        d.sshLoginCheck.setVisibility(server ? View.VISIBLE : View.GONE);
        d.sshUserPassLayout.setVisibility(server && d.sshLoginCheck.isChecked() ? View.VISIBLE : View.GONE);
        int message = locked && d.addMsgCheck.isChecked() ? View.VISIBLE : View.GONE;
        d.messageLayout.setVisibility(message);
        d.htmlSppText.setVisibility(message);
        d.msgPreviewHint.setVisibility(message);
        d.msgPreviewCard.setVisibility(message);
    }
}
