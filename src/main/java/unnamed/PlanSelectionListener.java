/*
 * Keeps ProVersionDialog.selectedOfferToken equal to the offer of the checked plan, so the
 * purchase reads the user's choice from the dialog.
 */
package unnamed;

import android.widget.RadioGroup;

import com.cyvetor.tlstunnel.R;

/** Choosing a plan selects the offer that the subscribe button buys. */
public final class PlanSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final ProVersionDialog dialog;
    public final String monthlyOfferToken;
    public final String yearlyOfferToken;

    public PlanSelectionListener(ProVersionDialog dialog, String monthlyOfferToken, String yearlyOfferToken) {
        this.dialog = dialog;
        this.monthlyOfferToken = monthlyOfferToken;
        this.yearlyOfferToken = yearlyOfferToken;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the yearly button's id picks the yearly offer. Any other id falls to monthly,
        // including -1 when the group is cleared.
        dialog.selectedOfferToken = checkedId == R.id.APKTOOL_DUPLICATE_id_0x7f0902e1 ? yearlyOfferToken : monthlyOfferToken;
    }
}
