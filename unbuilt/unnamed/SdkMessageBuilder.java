/*
 * Adds nothing to the iu0 base; its constructor only forwards the ku0 argument.
 */
package unnamed;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.ku0;

public final class SdkMessageBuilder extends iu0 {
    public SdkMessageBuilder(ku0 message) {
        super(message);
    }
}
