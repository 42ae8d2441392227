/*
 * Interface that gives implementers a shared DEFAULT constant, taken from a fixed static instance
 * of another class.
 */
package unnamed;

public interface DefaultHolder {

    ads_mobile_sdk.ru0 DEFAULT = ads_mobile_sdk.ru0.a;
}
