/*
 * Combines decoding and value reading with access to a schema and a default writer.
 */
package unnamed;

public interface ProtoCodec extends Decoder, ValueReader {

    CodecSchema getSchema();

    CodecWriter getDefaultWriter();
}
