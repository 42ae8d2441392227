/*
 * Reads a collection by creating a builder, reading elements one at a time into it through
 * subclass hooks, and converting the builder with finish. Subclasses supply the builder type and
 * how each element is read.
 */
package unnamed;

import java.util.Iterator;

public abstract class CollectionDeserializer implements Deserializer {
    public abstract int countOf(Object collection);

    public abstract void readElement(ValueReader reader, int index, Object builder);

    public abstract int sizeOf(Object collection);

    public abstract Iterator iteratorOf(Object collection);

    public abstract Object newBuilder();

    public abstract Object finish(Object obj);

    public abstract Object toImmutable(Object obj);

    public final Object readCollection(j10 decoder) {
        Object newBuilder = newBuilder();
        int sizeOf = sizeOf(newBuilder);
        ValueReader reader = decoder.c(getDescriptor());
        while (true) {
            int readArrayLength = reader.readArrayLength(getDescriptor());
            if (readArrayLength == -1) {
                break;
            }
            // Each element's index is the builder's starting size plus the value just read. With a
            // fresh builder of size 0, values 0, 1 and 2 become indices 0, 1 and 2. A value of -1
            // ends the loop.
            readElement(reader, sizeOf + readArrayLength, newBuilder);
        }
        // Ends the structure that decoder.c began, once after the last element and before finish.
        reader.endObject(getDescriptor());
        return finish(newBuilder);
    }

    @Override
    public Object deserialize(j10 decoder) {
        return readCollection(decoder);
    }
}
