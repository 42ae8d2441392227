/*
 * A bottom sheet that only wires its three menu entries. What each entry does lives in
 * DialogButtonListener, which is chosen by the number passed along with this sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvetor.tlstunnel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Home's import/export menu: export, import and restore, each a DialogButtonListener action. */
public final class ImportExportDialog extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.impexp_menu, container, false);
        // The numbers 0, 1 and 2 select export, import and restore, in that order.
        view.findViewById(R.id.exportcfg).setOnClickListener(new DialogButtonListener(this, 0));
        view.findViewById(R.id.importcfg).setOnClickListener(new DialogButtonListener(this, 1));
        view.findViewById(R.id.restorecfg).setOnClickListener(new DialogButtonListener(this, 2));
        return view;
    }
}
