/*
 * A Reader that decodes a BufferedByteSource, creating its InputStreamReader only on the first
 * read. The charset comes from IoUtil.resolveCharset, given the source and the supplied charset.
 * Once close has run, every read throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class LazyCharsetReader extends Reader {
    public final Charset charset;
    public boolean closed;
    public InputStreamReader reader;
    public final BufferedByteSource source;

    public LazyCharsetReader(BufferedByteSource source, Charset charset) {
        super();

        // Calling getClass() serves as a null check: a null source or charset throws
        // NullPointerException at construction.
        source.getClass();
        this.source = source;

        charset.getClass();
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        // The flag is set first, so later reads fail even if the closing below throws.
        this.closed = true;

        Unit unit;
        Reader reader = this.reader;
        // With no read yet, the source is closed directly; otherwise only the reader is closed,
        // which closes the stream it wraps.
        if (reader == null) {
            unit = null;
        } else {
            reader.close();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] arr, int i, int i2) throws IOException {
        arr.getClass();
        if (!this.closed) {
            InputStreamReader reader = this.reader;
            // Created once on the first read and reused by every later read.
            if (reader == null) {
                BufferedByteSource source = this.source;
                reader = new InputStreamReader(source.inputStream(), IoUtil.resolveCharset(source, this.charset));
                this.reader = reader;
            }
            return reader.read(arr, i, i2);
        }
        // A read after close logs and throws without touching the source.
        Logger.error("Stream closed");
        throw new IOException("Stream closed");
    }
}
