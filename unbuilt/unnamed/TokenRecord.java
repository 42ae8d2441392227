/*
 * Immutable holder for a token's descriptor, amount, pricing and sort index, all fixed in the
 * constructor. The three getters return the values TokenBase asks for; amount is stored but has no
 * getter here.
 */
package unnamed;

import java.math.BigInteger;

public final class TokenRecord extends TokenBase {
    public final TokenDescriptor descriptor;
    public final Pricing pricing;
    public final Integer sortIndex;
    public final BigInteger amount;

    public TokenRecord(TokenDescriptor descriptor, BigInteger amount, Pricing pricing, Integer sortIndex) {
        this.descriptor = descriptor;
        this.amount = amount;
        this.pricing = pricing;
        this.sortIndex = sortIndex;
    }

    @Override
    public final Pricing getPricing() {
        return pricing;
    }

    @Override
    public final Integer getSortIndex() {
        return sortIndex;
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
