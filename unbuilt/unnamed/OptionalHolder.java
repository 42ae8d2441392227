/*
 * Holds one shared constant, made by ob1.a from Optional.empty() when the class initialises.
 */
package unnamed;

import ads_mobile_sdk.ob1;
import java.util.Optional;

public abstract class OptionalHolder {
   public static final ob1 EMPTY = ob1.a(Optional.empty());
}
