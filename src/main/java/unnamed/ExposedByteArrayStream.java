package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public ExposedByteArrayStream(int size) {
        super(size);
    }

    /**
     * Returns the internal buffer without copying it.
     */
    public final byte[] getBuffer() {
        // Only the first size() bytes are written data, and growing the stream replaces this
        // array.
        byte[] buffer = this.buf;
        return buffer;
    }
}
