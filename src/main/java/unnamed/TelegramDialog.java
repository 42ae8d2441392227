package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyvetor.tlstunnel.R;

/** The notice about the app's Telegram group, shown when the "stelegrambs" broadcast asks for it. */
public final class TelegramDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.telegram)
                .setPositiveButton(R.string.fechar, new CancelListener((byte) 0))
                .create();
    }
}
