/*
 * Single-method interface: read takes an nn3 value and a Continuation and returns an Object.
 */
package unnamed;

import ads_mobile_sdk.nn3;

public interface ValueReader2 {
   Object read(nn3 value, Continuation continuation);
}
