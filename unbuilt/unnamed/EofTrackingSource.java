/*
 * Marks the body exhausted when a read reaches end of stream and calls releaseSource at that
 * point; closing before then also calls releaseSource.
 */
package unnamed;

public final class EofTrackingSource extends ResponseBodySource {
    public boolean exhausted;

    public EofTrackingSource(ResponseCodec codec) {
        super(codec);
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Skipped when read already released the source at end of stream.
        if (!this.exhausted) {
            releaseSource();
        }
        this.closed = true;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        boolean negative = true;
        if (byteCount >= 0) {
            negative = false;
        }
        if (negative) {
            Failures.illegalArgument(Checks.concat(byteCount, "byteCount < 0: "));
            return 0;
        }
        if (this.closed) {
            Failures.illegalState("closed");
            return 0;
        }
        // Later reads return -1 without calling the parent again.
        if (this.exhausted) {
            return -1;
        }
        long read = super.read(sink, byteCount);
        if (read == -1) {
            this.exhausted = true;
            releaseSource();
            return -1;
        }
        return read;
    }
}
