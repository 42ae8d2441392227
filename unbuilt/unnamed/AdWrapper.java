/*
 * Final subclass that passes its adapter straight to its ads_mobile_sdk base class.
 */
package unnamed;

public final class AdWrapper extends ads_mobile_sdk.au0 {
    public AdWrapper(ads_mobile_sdk.cu0 adAdapter) {
        super(adAdapter);
    }
}
