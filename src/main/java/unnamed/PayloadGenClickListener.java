package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cyvetor.tlstunnel.R;

/**
 * The payload generator's clicks: 0 and 1 keep keep-alive and close apart, 2 closes, 3 and 7
 * apply the payload to the field it was opened for, 4 generates it, 5 goes back to the form, 6
 * copies it.
 */
public final class PayloadGenClickListener implements View.OnClickListener {
    public final PayloadGenFragment fragment;
    public final int kind;

    public PayloadGenClickListener(PayloadGenFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (fragment.keepAliveCheckBox.isChecked()) fragment.closeCheckBox.setChecked(false);
                return;
            case 1:
                if (fragment.closeCheckBox.isChecked()) fragment.keepAliveCheckBox.setChecked(false);
                return;
            case 2:
                fragment.dismiss();
                return;
            case 4:
                fragment.buildPayload();
                return;
            case 5:
                fragment.generatePayloadLayout.setVisibility(View.VISIBLE);
                fragment.generatedPayloadLayout.setVisibility(View.GONE);
                return;
            case 6:
                Context context = fragment.requireContext();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Payload", fragment.generatedPayloadText.getText()));
                Toast.makeText(context, R.string.payload_copiado_para_area_de_transferencia, Toast.LENGTH_SHORT).show();
                return;
            default:
                // The save icon stands for the apply button and is held back with it.
                if (fragment.applyButton.isEnabled()) fragment.applyAndDismiss();
        }
    }
}
