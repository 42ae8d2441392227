/*
 * Single-method contract: execute takes an ads_mobile_sdk.nn3 input and a Continuation.
 */
package unnamed;

public interface StepAction {
    Object execute(ads_mobile_sdk.nn3 input, Continuation continuation);
}
