/*
 * Puts an in-memory Buffer in front of a Sink. Each write method appends to the buffer and then
 * calls emitCompleteSegments, which hands the sink only bytes in finished segments, so a partly
 * filled tail stays buffered for later writes. flush sends everything left and flushes the sink.
 * close sends the rest, closes the sink and sets closed, after which the write methods and flush
 * go to Checks.fail.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {

    public final Buffer buffer;
    /**
     * Set only by close and never cleared; isOpen reports its inverse.
     */
    public boolean closed;
    public final Sink sink;

    public RealBufferedSink(Sink sink) {
        this.buffer = new Buffer();
        this.sink = sink;
    }

    /**
     * Writes nothing when no segment is complete, so small writes accumulate until a segment fills
     * or flush or close drains the buffer.
     */
    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            Buffer buffer = this.buffer;
            long completeSegmentByteCount = buffer.completeSegmentByteCount();
            if (completeSegmentByteCount > 0) {
                this.sink.write(buffer, completeSegmentByteCount);
            }
            return this;
        }
    }

    @Override
    public final long writeAll(Source source) {
        // Reads up to 8192 bytes per pass into the buffer until read returns -1, and returns the
        // total; reads of 8192, then 1808, then -1 give 10000. The closed check comes from
        // emitCompleteSegments after each read.
        long j = 0;
        while (true) {
            // The source must be a SourceStream, or the cast throws.
            long read = ((SourceStream) source).read(this.buffer, 8192L);
            if (read != -1) {
                j += read;
                emitCompleteSegments();
            } else {
                return j;
            }
        }
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.writeUtf8(string);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (this.closed) {
            Checks.fail("closed");
        } else {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
        }
    }

    @Override
    public final int write(ByteBuffer source) {
        if (this.closed) {
            Checks.fail("closed");
            return 0;
        } else {
            // Returns the byte count Buffer.write reported for the ByteBuffer.
            int write = this.buffer.write(source);
            emitCompleteSegments();
            return write;
        }
    }

    @Override
    public final BufferedSink write(ByteString byteString) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.write(byteString);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink write(byte[] source) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            // A whole array is written as offset 0 and its full length.
            this.buffer.write(source, 0, source.length);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink write(byte[] source, int offset, int byteCount) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.write(source, offset, byteCount);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink writeDecimalLong(long v) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.writeDecimalLong(v);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final BufferedSink writeLong(long j) {
        if (this.closed) {
            Checks.fail("closed");
            return null;
        } else {
            this.buffer.writeLong(j);
            emitCompleteSegments();
            return this;
        }
    }

    @Override
    public final void close() {
        // Runs only once; a second call does nothing. Closing the sink is attempted even when
        // writing the remaining bytes failed. Only the first throwable is kept, and closed is set
        // before it is rethrown, so a failed close is not retried.
        Sink sink = this.sink;
        if (!this.closed) {
            Throwable th = null;
            try {
                Buffer buffer = this.buffer;
                long j = buffer.size;
                if (j > 0) {
                    sink.write(buffer, j);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                sink.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            this.closed = true;
            if (th != null) {
                // sneakyThrow always throws; the throw keyword only tells the compiler this path
                // ends.
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            Checks.fail("closed");
        } else {
            // Unlike the write methods, flush sends the whole buffer, partial segment included,
            // and calls the sink's flush even when nothing was buffered.
            Buffer buffer = this.buffer;
            long j = buffer.size;
            Sink sink = this.sink;
            if (j > 0) {
                sink.write(buffer, j);
            }
            sink.flush();
        }
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final Timeout timeout() {
        // The timeout is the wrapped sink's own, not a separate one.
        return this.sink.timeout();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
