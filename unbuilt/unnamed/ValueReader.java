/*
 * Declares reads addressed by a descriptor and an index that return primitives, strings, a nested
 * Decoder or deserialized objects. readMessage and readGroup also take a deserializer and a
 * previous value. The char, byte and short reads and readByteArray take a ByteEncoder instead of a
 * SerialDescriptor.
 */
package unnamed;

public interface ValueReader {
    double readDouble(SerialDescriptor serialDescriptor, int i);

    long readLong(SerialDescriptor serialDescriptor, int i);

    SharedSecondary getOptions();

    void endObject(SerialDescriptor serialDescriptor);

    Decoder readByteArray(ByteEncoder byteEncoder, int i);

    float readFloat(SerialDescriptor serialDescriptor, int i);

    int readArrayLength(SerialDescriptor serialDescriptor);

    char readChar(ByteEncoder byteEncoder, int i);

    byte readByte(ByteEncoder byteEncoder, int i);

    String readString(SerialDescriptor serialDescriptor, int i);

    short readShort(ByteEncoder byteEncoder, int i);

    Object readMessage(SerialDescriptor serialDescriptor, int i, Deserializer deserializer, Object obj);

    int readInt(SerialDescriptor serialDescriptor, int i);

    Object readGroup(SerialDescriptor serialDescriptor, int i, Deserializer deserializer, Object obj);

    boolean readBoolean(SerialDescriptor serialDescriptor, int i);
}
