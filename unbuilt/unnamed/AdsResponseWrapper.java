/*
 * A final subclass of ads_mobile_sdk.au0 that hands its cu0 delegate to the superclass constructor
 * unchanged.
 */
package unnamed;

public final class AdsResponseWrapper extends ads_mobile_sdk.au0 {

    public AdsResponseWrapper(ads_mobile_sdk.cu0 delegate) {
        super(delegate);
    }
}
