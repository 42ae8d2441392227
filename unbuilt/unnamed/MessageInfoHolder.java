/*
 * Holds one CompositeFactory built from the shared primary factory followed by a static
 * DispatchFactory created with 11, exposed as DEFAULT_FACTORY.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqs;

import java.nio.charset.Charset;

public final class MessageInfoHolder {
    public final CompositeFactory messageInfoFactory;

    public static final DispatchFactory DEFAULT_FACTORY = new DispatchFactory(11);

    public MessageInfoHolder() {
        int i = ProtoDefaults.DEFAULT_VALUE;
        this.messageInfoFactory = new CompositeFactory(new MessageInfoFactory[]{SharedFactories.PRIMARY, DEFAULT_FACTORY});
        Charset charset = zzqs.a;
    }
}
