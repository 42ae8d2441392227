/*
 * Semaphore constants: two ints obtained from Hashing.intProperty with
 * kotlinx.coroutines.semaphore property names, plus four Marker sentinels named PERMIT, TAKEN,
 * BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = Hashing.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");

    public static final Marker PERMIT = new Marker("PERMIT", 24, false);

    public static final Marker TAKEN = new Marker("TAKEN", 24, false);

    public static final Marker BROKEN = new Marker("BROKEN", 24, false);

    public static final Marker CANCELLED = new Marker("CANCELLED", 24, false);

    public static final int SEGMENT_SIZE = Hashing.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
