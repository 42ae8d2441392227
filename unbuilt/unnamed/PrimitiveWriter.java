/*
 * Writes a value to a ValueOutput as a string when kind is 0 and as a boolean for any other kind.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements ValueWriter {
    public final byte kind;

    public PrimitiveWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object value, Object writer) throws IOException {
        // The value must match the chosen type, or the cast fails with ClassCastException.
        switch (kind) {
            case 0:
                ((ValueOutput) writer).addString((String) value);
                break;
            default:
                ((ValueOutput) writer).addBoolean((Boolean) value);
                break;
        }
    }
}
