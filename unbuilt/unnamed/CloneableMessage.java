/*
 * Message builder whose clone uses cloneInternal and whose default instance is the inherited
 * defaultInstance.
 */
package unnamed;

public final class CloneableMessage extends MessageBuilder implements DefaultInstanceProvider {
    @Override
    public final MessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneInternal();
    }

    public CloneableMessage(MessageBase message) {
        super(message);
    }
}
