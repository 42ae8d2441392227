package unnamed;

/**
 * Supplies the default instance of its message type.
 */
public interface DefaultInstanceProvider {
    /**
     * Implementations return a ProtoMessage of their own message type.
     */
    ProtoMessage getDefaultInstanceForType();
}
