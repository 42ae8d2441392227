/*
 * Shares one constant that hb1.a creates from Optional.empty().
 */
package unnamed;

import java.util.Optional;

public abstract class EmptyOptionals {

    public static final ads_mobile_sdk.hb1 EMPTY = ads_mobile_sdk.hb1.a(Optional.empty());
}
