/*
 * Subclass that only passes its source to the superclass constructor.
 */
package unnamed;

public final class ContextWrapperView extends ads_mobile_sdk.iu0 {
    public ContextWrapperView(ads_mobile_sdk.ku0 source) {
        super(source);
    }
}
