/*
 * Declares one field operation per value type, each keyed by a descriptor and an integer field
 * index. Message and group fields also take a Deserializer for the nested value, and the byte,
 * short and char methods use PrimitiveDescriptor instead of m02.
 */
package unnamed;

public interface ValueEncoder {
   void writeMessageField(m02 descriptor, int index, Deserializer serializer, Object value);

   ValueWriter readField(PrimitiveDescriptor descriptor, int index);

   void writeFloatField(m02 descriptor, int index, float value);

   void endMessage(m02 descriptor);

   boolean hasPresence(m02 descriptor);

   void writeLongField(m02 descriptor, int index, long value);

   void writeBooleanField(m02 descriptor, int index, boolean value);

   void writeGroupField(m02 descriptor, int index, Deserializer serializer, Object value);

   void writeDoubleField(m02 descriptor, int index, double value);

   void writeByteField(PrimitiveDescriptor descriptor, int index, byte value);

   void writeShortField(PrimitiveDescriptor descriptor, int index, short value);

   /**
    * Unlike the other methods, the descriptor comes last here, after index and value.
    */
   void writeStartGroup(int index, int value, m02 descriptor);

   void writeStringField(m02 descriptor, int index, String value);

   void writeCharField(PrimitiveDescriptor descriptor, int index, char value);
}
