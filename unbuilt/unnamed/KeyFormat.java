/*
 * Protobuf-lite style message holding a key size and an optional params sub-message, with the
 * presence of params tracked in bitField0_. A single default instance, created and registered in
 * the static block, acts as the prototype for builders, for parsing and for the field layout that
 * dynamicMethod returns.
 */
package unnamed;

public final class KeyFormat extends LiteMessage {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int keySize_;
    private KeyParams params_;

    static {
        KeyFormat keyFormat = new KeyFormat();
        DEFAULT_INSTANCE = keyFormat;
        LiteMessage.registerDefaultInstance(KeyFormat.class, keyFormat);
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        return (KeyFormat) LiteMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public final void setParams(KeyParams keyParams) {
        this.params_ = keyParams;
        // Bit 0 of bitField0_ marks params as set; keySize has no presence bit, so an unassigned
        // key size reads as 0.
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser parser;
        // Dispatches on the ordinal of the requested operation: 0 returns the byte 1, 2 the field
        // layout, 3 a new empty instance, 4 a builder, 5 the default instance and 6 the shared
        // parser.
        int ordinal = MethodOrdinals.of(i);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "keySize_", "params_"});
        }
        if (ordinal == 3) {
            return new KeyFormat();
        }
        if (ordinal == 4) {
            return new KeyFormatBuilder(DEFAULT_INSTANCE);
        }
        if (ordinal != 5) {
            if (ordinal != 6) {
                throw null;
            }
            // Double-checked locking: the volatile PARSER is read once without the lock and read
            // again under the class lock, so at most one parser is created and published.
            MessageParser currentParser = PARSER;
            if (currentParser != null) {
                return currentParser;
            }
            synchronized (KeyFormat.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new DefaultMessageParser();
                    PARSER = parser;
                }
            }
            return parser;
        }
        return DEFAULT_INSTANCE;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // Never returns null; when params is unset, the KeyParams default instance is returned
        // instead.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public final void setKeySize(int i) {
        this.keySize_ = i;
    }
}
