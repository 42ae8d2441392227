/*
 * Builder for a MessageType that passes the message to its superclass; clone delegates to
 * cloneBuilder, and getDefaultInstanceForType returns the inherited defaultInstance.
 */
package unnamed;

public final class ProtoMessageBuilder extends AbstractMessageBuilder implements DefaultInstanceProvider {

    public ProtoMessageBuilder(MessageType message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final MessageType getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
