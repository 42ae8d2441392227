/*
 * Returns the single DefaultSerializer instance, typed as a Deserializer, on every call.
 */
package unnamed;

public final class SerializerCompanion {
    public final Deserializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
