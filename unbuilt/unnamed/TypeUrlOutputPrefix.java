/*
 * Pairs a type URL with an output prefix setting and renders both in toString.
 */
package unnamed;

public final class TypeUrlOutputPrefix extends ParametersBase {
    public final String typeUrl;
    public final SentinelToken outputPrefixType;

    public TypeUrlOutputPrefix(String str, SentinelToken sentinelToken) {
        typeUrl = str;
        outputPrefixType = sentinelToken;
    }

    @Override
    public final boolean hasOutputPrefix() {
        // Any output prefix type other than NO_PREFIX counts as having a prefix.
        return outputPrefixType != SentinelToken.NO_PREFIX;
    }

    @Override
    public final String toString() {
        // The result looks like "(typeUrl=X, outputPrefixType=label)", where label comes from the
        // prefix token.
        String prefixName = outputPrefixType.label;
        return RuntimeSupport.concat("(typeUrl=", typeUrl, ", outputPrefixType=", prefixName, ")");
    }
}
