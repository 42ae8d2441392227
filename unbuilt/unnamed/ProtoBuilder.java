/*
 * Concrete message builder: clone returns copyBuilder's result, and the default instance is the
 * inherited defaultInstance field.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilderBase implements DefaultInstanceProvider {
    @Override
    public final Object clone() {
        return this.copyBuilder();
    }

    @Override
    public final MessageBase getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public ProtoBuilder(MessageBase message) {
        super(message);
    }
}
