/*
 * Per-message-type operations: create an instance, merge from another message or a byte range,
 * check completeness, freeze, compare, hash, size and write.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzme;

public interface ProtoSchema {
    boolean isComplete(Object message);

    void writeTo(Object message, MessageWriter writer);

    int hashCodeOf(zzme message);

    void mergeFrom(Object target, Object source);

    void mergeFromBytes(Object target, byte[] data, int offset, int limit, ParseContext context);

    void makeImmutable(Object message);

    boolean messagesEqual(zzme first, zzme second);

    int serializedSizeOf(zzme message);

    Object newInstance();
}
