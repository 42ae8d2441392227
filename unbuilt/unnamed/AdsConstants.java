/*
 * Interface exposing one shared constant, DEFAULT, set to ads_mobile_sdk.ir0.a.
 */
package unnamed;

public interface AdsConstants {
    ads_mobile_sdk.ir0 DEFAULT = ads_mobile_sdk.ir0.a;
}
