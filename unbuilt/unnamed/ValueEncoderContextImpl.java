/*
 * Encoder context that accepts exactly one value. The first add forwards it to objectEncoder with
 * the current objectContext and inlineEncoding, and any later add throws EncodingException.
 * Booleans go through encodeInt as 1 for true and 0 for false.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContextImpl implements ValueEncoderContext {

  public final FieldEncoder objectEncoder;

  public boolean valueEncoded = false;

  public boolean inlineEncoding = false;

  /**
   * Read at every add call and passed through unchanged; it stays null unless assigned from
   * outside.
   */
  public EncodedField objectContext;

  public ValueEncoderContextImpl(FieldEncoder objectEncoder) {
    this.objectEncoder = objectEncoder;
  }

  @Override
  public final ValueEncoderContext add(String value) throws IOException {
    if (valueEncoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    // The flag is set before encoding, so even if encode throws, this context still refuses a
    // second value.
    valueEncoded = true;
    objectEncoder.encode(objectContext, value, inlineEncoding);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean value) throws IOException {
    if (valueEncoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    valueEncoded = true;
    int valueAsInt = value ? 1 : 0;
    objectEncoder.encodeInt(objectContext, valueAsInt, inlineEncoding);
    return this;
  }

}
