/*
 * Stateless singleton for single characters. deserialize boxes the decoder's char, serialize
 * unboxes a Character and writes it, and both share one primitive descriptor named kotlin.Char.
 */
package unnamed;

public final class CharSerializer implements Deserializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
        // A non-Character value throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        encoder.writeChar(((Character) value).charValue());
    }
}
