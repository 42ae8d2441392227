/*
 * Each edit of the custom port removes any error left by a failed check. The other two callbacks
 * are required by TextWatcher and do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The port dialog's custom port field (kind 2): typing clears its error. */
public final class PortTextWatcher implements TextWatcher {
    public final PortConfigDialog dialog;
    public final int kind;

    public PortTextWatcher(PortConfigDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.customPortLayout.setError(null);
    }
}
