/*
 * Value type for an encrypted topic: equality and hashing follow array content rather than array
 * identity, and toString decodes both byte arrays with CharsetHolder.CHARSET.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * An encrypted topic together with the key identifier and encapsulated key needed to decrypt it.
 */
public final class la0 {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    /**
     * Creates an encrypted topic.
     */
    public la0(String keyIdentifier, byte[] encryptedTopic, byte[] encapsulatedKey) {
        // The argument order (key identifier, topic, key) differs from the field order.
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof la0)) {
            return false;
        }
        la0 other = (la0) obj;
        // keyIdentifier is compared with contentEquals, so it must be non-null on both objects.
        return Arrays.equals(this.encryptedTopic, other.encryptedTopic)
                && this.keyIdentifier.contentEquals(other.keyIdentifier)
                && Arrays.equals(this.encapsulatedKey, other.encapsulatedKey);
    }

    @Override
    public int hashCode() {
        // Hashes each array's content, so two equal instances holding separate arrays get the same
        // hash.
        return Objects.hash(Arrays.hashCode(this.encryptedTopic), this.keyIdentifier, Integer.valueOf(Arrays.hashCode(this.encapsulatedKey)));
    }

    @Override
    public String toString() {
        return "EncryptedTopic { " + ("EncryptedTopic=" + new String(this.encryptedTopic, CharsetHolder.CHARSET) + ", KeyIdentifier=" + this.keyIdentifier + ", EncapsulatedKey=" + new String(this.encapsulatedKey, CharsetHolder.CHARSET)) + " }";
    }
}
