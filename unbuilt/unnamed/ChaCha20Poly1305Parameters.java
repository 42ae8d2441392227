/*
 * Value object for ChaCha20-Poly1305 AEAD parameters whose only setting is the prefix variant.
 * Equality, hashing and toString all derive from that variant.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends AeadParameters {

    public final Variant variant;

    public ChaCha20Poly1305Parameters(Variant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // True for every variant except NO_PREFIX.
        return variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ChaCha20Poly1305Parameters)) return false;
        ChaCha20Poly1305Parameters that = (ChaCha20Poly1305Parameters) o;
        return that.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Including the class object in the hash keeps these hashes apart from other classes that
        // hash the same variant.
        return Objects.hash(ChaCha20Poly1305Parameters.class, variant);
    }

    @Override
    public final String toString() {
        return NumberPadder.concat("ChaCha20Poly1305 Parameters (variant: ", String.valueOf(variant), ")");
    }
}
