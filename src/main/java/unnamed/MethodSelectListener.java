package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** The port dialog's list (kind 0): the custom port field shows only for its last entry. */
public final class MethodSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final PortConfigDialog dialog;

    public MethodSelectListener(int kind, PortConfigDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        dialog.customPortLayout.setVisibility(position == dialog.portas.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
