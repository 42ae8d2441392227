package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

/**
 * Add time while the selected server ("shost") is not the one the VPN is connected to ("chost"):
 * the user picks which of the two to renew, and Renew opens for it.
 */
public final class RenewServerDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String connected = args.getString("chost", "");
        String selected = args.getString("shost", "");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.renovar)
                .setItems(new CharSequence[]{connected, selected}, (dialog, which) ->
                        startActivity(new Intent(requireContext(), Renew.class).putExtra("serverh", which == 0 ? connected : selected)))
                .setNegativeButton(R.string.cancelar, null)
                .create();
    }
}
