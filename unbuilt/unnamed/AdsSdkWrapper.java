/*
 * Final subclass of ads_mobile_sdk.iu0 whose constructor only forwards its argument.
 */
package unnamed;

public final class AdsSdkWrapper extends ads_mobile_sdk.iu0 {

    public AdsSdkWrapper(ads_mobile_sdk.ku0 startArgs) {
        super(startArgs);
    }
}
