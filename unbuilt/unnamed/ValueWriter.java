/*
 * Output side of an encoder: writes primitives, strings and enums directly, opens structures,
 * collections or inline elements that return further writers, and writes arbitrary values through
 * a Deserializer-typed argument; flush and getModule round it out.
 */
package unnamed;

public interface ValueWriter {
    ValueEncoder openCollection(ElementDescriptor paramDescriptor, int paramInt);

    void writeEnum(ElementDescriptor paramDescriptor, int paramInt);

    void writeByte(byte paramByte);

    void writeShort(short paramShort);

    void writeInt(int paramInt);

    void writeLong(long paramLong);

    void writeFloat(float paramFloat);

    void writeDouble(double paramDouble);

    void writeBoolean(boolean paramBoolean);

    void writeChar(char paramChar);

    void writeString(String paramString);

    ValueEncoder openStructure(ElementDescriptor paramDescriptor);

    void writeValue(Deserializer paramDeserializer, Object paramObject);

    void flush();

    SharedSecondary getModule();

    ValueWriter writeInline(ElementDescriptor paramDescriptor);
}
