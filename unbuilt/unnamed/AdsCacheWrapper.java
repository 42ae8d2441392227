/*
 * Passes its source straight to the superclass constructor and adds nothing else.
 */
package unnamed;

public final class AdsCacheWrapper extends ads_mobile_sdk.au0 {

   public AdsCacheWrapper(ads_mobile_sdk.cu0 source) {
      super(source);
   }
}
