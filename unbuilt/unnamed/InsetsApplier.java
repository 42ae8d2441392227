/*
 * Passes each inset callback to the inherited builder, converting the inset type and values to
 * their platform forms first.
 */
package unnamed;

public class InsetsApplier extends InsetsBuilderBase {
    public InsetsApplier() {
    }

    public InsetsApplier(WindowInsetsWrapper windowInsets) {
        super(windowInsets);
    }

    @Override
    public void onApplyInsets(int type, InsetValues insets) {
        builder.setInsets(InsetTypes.toPlatformType(type), insets.toPlatformInsets());
    }
}
