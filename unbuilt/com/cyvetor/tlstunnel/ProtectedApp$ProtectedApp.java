/*
 * Holds a string value plus a flags int and an options int, unpacked at construction into one
 * boolean per low bit (ten from flags, four from options), with mode always 2. The constructor is
 * private and not called in this class; the static native wffbsd returns this type. A static
 * initializer builds one id string from a random UUID and the clock, and each instance copies it
 * into sessionUUID. postToMainLooper queues a ProtectedApp$ProtectedApp$MainThreadTask on the
 * Android main thread.
 */
package com.cyvetor.tlstunnel;

public final class ProtectedApp$ProtectedApp {

    /**
     * Bits above 0x200 in flags and above 0x8 in options are kept only through the raw flags
     * field; key is not stored.
     */
    private ProtectedApp$ProtectedApp(String key, String value, int flags, int options) {
        this.value = value;
        this.flags = flags;
        hasBit0 = (0x00000001 & flags) != 0;
        hasBit1 = (0x00000002 & flags) != 0;
        hasBit2 = (0x00000004 & flags) != 0;
        hasBit3 = (0x00000008 & flags) != 0;
        hasBit4 = (0x00000010 & flags) != 0;
        hasBit5 = (0x00000020 & flags) != 0;
        hasBit6 = (0x00000040 & flags) != 0;
        hasBit7 = (0x00000080 & flags) != 0;
        hasBit8 = (0x00000100 & flags) != 0;
        hasBit9 = (0x00000200 & flags) != 0;
        hasOptionBit0 = (0x00000001 & options) != 0;
        hasOptionBit1 = (0x00000002 & options) != 0;
        hasOptionBit2 = (0x00000004 & options) != 0;
        hasOptionBit3 = (0x00000008 & options) != 0;
        mode = 2;
    }

    public final java.lang.String value;

    public final int flags;

    public final int mode;

    public static java.lang.String id;

    public static java.lang.String auxiliaryValue;

    public final boolean hasBit0;

    public final boolean hasBit1;

    public final boolean hasBit2;

    public final boolean hasBit3;

    public final boolean hasBit4;

    public final boolean hasBit5;

    public final boolean hasBit6;

    public final boolean hasBit7;

    public final boolean hasBit8;

    public final boolean hasBit9;

    public final boolean hasOptionBit0;

    public final boolean hasOptionBit1;

    public final boolean hasOptionBit2;

    public final boolean hasOptionBit3;

    public static void postToMainLooper() {
        android.os.Looper mainLooper = android.os.Looper.getMainLooper();
        // postAtFrontOfQueue places the task ahead of messages already waiting on the main looper.
        new android.os.Handler(mainLooper).postAtFrontOfQueue(new ProtectedApp$ProtectedApp$MainThreadTask());
    }

    public native java.lang.String HmsAghpa(java.lang.String input);

    public native static com.cyvetor.tlstunnel.ProtectedApp$ProtectedApp wffbsd();

    public static void discard(java.lang.String value) {
    }

    /**
     * The static block has run before any instance exists, so this copies the id current at
     * construction; since id is public and not final, a later assignment changes what new
     * instances receive.
     */
    public final java.lang.String sessionUUID = id;

    static {
        java.util.UUID uuid = java.util.UUID.randomUUID();
        long mostSignificantBits = uuid.getMostSignificantBits();
        long leastSignificantBits = uuid.getLeastSignificantBits();
        // Keep the low 16 random bits and put the current time above them
        long timeBits = mostSignificantBits & 0xffffL | System.currentTimeMillis() << 16;
        id = new java.util.UUID(timeBits, leastSignificantBits).toString();
    }
}
