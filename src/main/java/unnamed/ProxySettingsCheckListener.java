package unnamed;

import android.widget.CompoundButton;

/**
 * The connection settings' checkboxes: 0 payload, 1 SNI host, 2 payload after the handshake,
 * 3 proxy; each input can be edited only while its checkbox is on.
 */
public final class ProxySettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ProxySettingsDialog dialog;
    public final byte kind;

    public ProxySettingsCheckListener(ProxySettingsDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                dialog.payloadLayout.setEnabled(dialog.usePayloadCheckbox.isChecked());
                return;
            case 1:
                dialog.sniHostLayout.setEnabled(dialog.useSniHostCheckbox.isChecked());
                return;
            case 2:
                dialog.payloadAsLayout.setEnabled(dialog.usePayloadAsCheckbox.isChecked());
                return;
            default:
                dialog.proxyServerLayout.setEnabled(dialog.useProxyCheckbox.isChecked());
        }
    }
}
