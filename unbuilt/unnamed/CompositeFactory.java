/*
 * One class fills several unrelated roles, chosen by which constructor built it and what target
 * holds. These are a pair of delegate message-info or schema factories tried in order, a writer
 * registered on a zzpv output, a remote call that completes a task from a location client, and an
 * error reporter. Each method casts target to its own role's type.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzpa;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.nio.charset.Charset;

public final class CompositeFactory implements Factory, SchemaFactory, MessageInfoFactory, RemoteCall {
    public final Object target;

    public CompositeFactory(zzpv output) {
        Charset charset = zzqs.a;
        this.target = output;
        // Register this instance as the writer of the output.
        output.a = this;
    }

    public CompositeFactory(Object target) {
        this.target = target;
    }

    // Only the first two delegate factories are consulted.
    @Override
    public MessageInfo factoryFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            // Delegates are tried in array order, so the first one that supports the class wins.
            MessageInfoFactory messageInfoFactory = ((MessageInfoFactory[]) this.target)[i];
            if (messageInfoFactory.supports(cls)) {
                return messageInfoFactory.factoryFor(cls);
            }
        }
        // When neither delegate supports the class, an error is logged and null is returned, so
        // callers must handle null.
        Logger.error("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((SchemaFactory[]) this.target)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean supports(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageInfoFactory[]) this.target)[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Schema schemaFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            SchemaFactory schemaFactory = ((SchemaFactory[]) this.target)[i];
            if (schemaFactory.isSupported(cls)) {
                return schemaFactory.schemaFor(cls);
            }
        }
        Logger.error("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    /**
     * The body is bracketed by two zzu calls on field i, with 3 before and 4 after. It is written
     * through this writer so that nested fields reach the same output.
     */
    public void writeGroup(int i, Object obj, MessageWriter messageWriter) throws IOException {
        zzpv output = (zzpv) this.target;
        output.zzu(i, 3);
        messageWriter.writeTo((zzpa) obj, this);
        output.zzu(i, 4);
    }

    /**
     * Unlike writeGroup, the body is preceded by message.a(messageWriter), which is passed to zzw
     * before any body bytes are written.
     */
    public void writeMessage(int i, Object obj, MessageWriter messageWriter) throws IOException {
        zzpv output = (zzpv) this.target;
        output.zzu(i, 2);
        zzpa message = (zzpa) obj;
        output.zzw(message.a(messageWriter));
        messageWriter.writeTo(message, this);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        ((TaskCompletionSource) obj2).setResult(((zzaz) obj).zzz(((FusedLocationProviderClient) this.target).getContextAttributionTag()));
    }

    @Override
    public void zza(String str, String str2, Bundle bundle) {
        // A null or empty str sends the _err event through zzB without it; otherwise str is passed
        // as the extra argument to zzI.
        if (TextUtils.isEmpty(str)) {
            ((zzli) this.target).zzB("auto", "_err", bundle);
        } else {
            ((zzli) this.target).zzI("auto", "_err", bundle, str);
        }
    }
}
