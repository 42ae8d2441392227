package unnamed;

import android.os.Bundle;
import android.view.View;

import com.cyvetor.tlstunnel.R;

/**
 * The connection settings' buttons: 0 edits the proxy server, 1 saves and closes, 2 and 3 (the
 * payload fields' end icons) open the payload generator for the payload and the payload after the
 * handshake.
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
            default:
                PayloadGenFragment generator = new PayloadGenFragment();
                Bundle mode = new Bundle();
                mode.putString("pasni", kind == 2 ? "pn" : "pasni");
                generator.setArguments(mode);
                generator.show(dialog.getParentFragmentManager(), dialog.getString(R.string.gerarpayload));
        }
    }
}
