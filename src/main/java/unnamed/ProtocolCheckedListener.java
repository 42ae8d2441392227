/*
 * Undoes the unchecking of the last checked button, so the group is never left with no protocol.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

/** The connection settings' TCP/UDP choice: one of the two stays chosen. */
public final class ProtocolCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ProxySettingsDialog dialog;

    public ProtocolCheckedListener(ProxySettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Tapping the checked TCP while UDP is off leaves NO_ID, so TCP is checked again. That
        // re-check calls back with isChecked true and stops there.
        if (!isChecked && group.getCheckedButtonId() == android.view.View.NO_ID) {
            group.check(checkedId);
        }
    }
}
