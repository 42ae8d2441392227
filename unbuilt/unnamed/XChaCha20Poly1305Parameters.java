/*
 * AEAD parameter value defined by its Variant alone. Equality and hashing use only the variant,
 * and an id is required for every variant except NO_PREFIX.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends AeadParameters {
    public final Variant variant;

    public XChaCha20Poly1305Parameters(Variant variant) {
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        return this.variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof XChaCha20Poly1305Parameters) && ((XChaCha20Poly1305Parameters) other).variant == variant;
    }

    /**
     * Mixes in the class so that equal variants of other parameter types are less likely to share
     * a hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(XChaCha20Poly1305Parameters.class, variant);
    }

    @Override
    public final String toString() {
        return NumberPadder.concat("XChaCha20Poly1305 Parameters (variant: ", String.valueOf(variant), ")");
    }
}
