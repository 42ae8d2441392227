/*
 * Operations a schema supplies for one message type: creation, merging from another message or
 * from a byte range, equality and hashing, serialized size and writing through a MessageWriter,
 * initialization checks and making a message immutable.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;

public interface MessageSchema2 {
    void writeTo(Object message, MessageWriter writer);
    Object newInstance();
    boolean messageEquals(zzgp message, zzgp otherMessage);
    void mergeFrom(Object message, Object otherMessage);
    void mergeFromBytes(Object message, byte[] data, int position, int endPosition, ParseRegisters extensionRegistryLite);
    int messageHashCode(zzgp message);
    boolean isInitialized(Object message);
    int getSerializedSize(zzgp message);
    void makeImmutable(Object message);
}
