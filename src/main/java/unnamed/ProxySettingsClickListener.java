package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvetor.tlstunnel.R;

/**
 * The connection settings' buttons: 0 edits the proxy server, 1 saves and closes, 2 and 3 clear
 * the payload and the payload after the handshake.
 */
public final class ProxySettingsClickListener implements View.OnClickListener {
    public final ProxySettingsDialog dialog;
    public final byte kind;

    public ProxySettingsClickListener(ProxySettingsDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ProxyAlertDialog proxy = new ProxyAlertDialog();
                Bundle args = new Bundle();
                args.putBoolean("eptalert", false);
                proxy.setArguments(args);
                proxy.show(dialog.getParentFragmentManager(), dialog.getString(R.string.prxserver));
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.payloadInput.setText("");
                return;
            default:
                dialog.payloadAsInput.setText("");
        }
    }
}
