/*
 * Final subclass that only passes its vm2 model to the superclass constructor.
 */
package unnamed;

public final class MessageWrapper extends ads_mobile_sdk.yu {
  public MessageWrapper(vm2 model) {
    super(model);
  }
}
