/*
 * Builder over the iu0 base with a single setter that converts an int and stores it on the wrapped
 * fm0 message.
 */
package unnamed;

import ads_mobile_sdk.fm0;
import ads_mobile_sdk.iu0;
import ads_mobile_sdk.ku0;

public final class KeyTemplateBuilder extends iu0 {
    public final void setOutputPrefixType(int value) {
        b$1();
        fm0 keyTemplate = (fm0) this.b;
        keyTemplate.getClass();
        fm0.f(keyTemplate, EnumConverter.convert(value));
        int valueCase = fm0.c(keyTemplate);
        // ORs 8 into the int from fm0.c and passes the result to fm0.d, so the other bits are
        // kept.
        fm0.d(keyTemplate, valueCase | 8);
    }

    public KeyTemplateBuilder(ku0 keyTemplateBuilder) {
        super(keyTemplateBuilder);
    }
}
