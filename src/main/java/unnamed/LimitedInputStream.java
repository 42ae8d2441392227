/*
 * Caps how many bytes can be read or skipped from a wrapped stream. Every read, skip and available
 * call is clamped to the remaining count, which drops by the bytes actually consumed. Once the
 * count reaches zero, reads report end of stream (-1) even if the wrapped stream has more.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

    public int remaining;

    public LimitedInputStream(int limit, InputStream inputStream) {
        super(inputStream);
        this.remaining = limit;
    }

    @Override
    public final int available() throws IOException {
        return Math.min(super.available(), this.remaining);
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int read = super.read();
        if (read >= 0) {
            this.remaining--;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // Asking for at most the remaining count keeps the result inside the cap: with 10 left and
        // a 64-byte request, at most 10 bytes are read.
        int read = super.read(buffer, offset, Math.min(length, left));
        if (read >= 0) {
            this.remaining -= read;
        }
        return read;
    }

    @Override
    public final long skip(long count) throws IOException {
        int skip = (int) super.skip(Math.min(count, this.remaining));
        if (skip >= 0) {
            this.remaining -= skip;
        }
        return skip;
    }
}
