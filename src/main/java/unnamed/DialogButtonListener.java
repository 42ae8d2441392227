/*
 * Handles a click on one of the import/export dialog's buttons. The action code given at
 * construction picks whether to show the export dialog, start the Importar activity or broadcast a
 * restore request, and every branch then dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.ui.imex.Importar;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final ImportExportDialog fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                new SshConfigDialogFragment().show(fragment.getParentFragmentManager(), fragment.getString(R.string.exportcfg));
                fragment.dismiss();
                return;
            }
            case 1: {
                fragment.startActivity(new Intent(fragment.requireContext(), Importar.class));
                fragment.dismiss();
                return;
            }
            // Every action other than 0 and 1 ends here; setPackage limits the dialogRestaurar
            // broadcast to receivers in this app's own package.
            default: {
                fragment.requireContext()
                        .sendBroadcast(new Intent("dialogRestaurar")
                        .setPackage(fragment.requireContext().getApplicationContext().getPackageName()));
                fragment.dismiss();
            }
        }
    }

    public DialogButtonListener(ImportExportDialog menuDialog, int i) {
        this.action = i;
        this.fragment = menuDialog;
    }

}
