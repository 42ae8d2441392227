/*
 * Only forwards its five constructor arguments, context first, unchanged and in order to the eo
 * superclass constructor; it adds no members.
 */
package unnamed;

import android.content.Context;

import ads_mobile_sdk.a80;
import ads_mobile_sdk.aj;
import ads_mobile_sdk.eo;
import ads_mobile_sdk.o03;
import ads_mobile_sdk.xq0;

public final class ContextBannerFactory extends eo {
    public ContextBannerFactory(Context context, xq0 module, a80 source,
                                o03 settings, aj handler) {
        super(context, module, source, settings, handler);
    }
}
