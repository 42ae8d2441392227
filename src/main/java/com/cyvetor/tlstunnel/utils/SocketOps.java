package com.cyvetor.tlstunnel.utils;

/**
 * Entry points into the native libraries. The methods are instance natives, so callers go through
 * INSTANCE.
 */
public final class SocketOps {

    // Native libraries that implement the methods below.
    static {
        // If either library cannot be loaded, class initialisation throws UnsatisfiedLinkError,
        // and later uses of SocketOps fail with NoClassDefFoundError.
        System.loadLibrary("zstd");
        System.loadLibrary("cyvetor");
    }

    public static final SocketOps INSTANCE = new SocketOps();

    public final native void D(int sizecert, String filenames);

    public final native void e(int method, int authmode, int compressmode, long compressint, boolean atcountdown);

    public final native void q(long rndeCALLBACK, String confs);

    public final native int i();

    public final native double r(int method, int authMode, int compressMode, long tmout, String tlspwd, String confs, String testaddr, boolean opensocks, boolean ispro);

    public final native String C();

    public final native boolean v(int sizeSLIST);

    public final native String k(long port, String listenip);

    public final native long g(int sizeRSLIST, String server, boolean islocal);

    public final native int z();

    public final native String umI();

    public final native String E(int sizeSLIST, String fulllog);

    public final native void x(long rndeCALLBACK);

    public final native void F(int fd);
    public final native void H(int fd);
    public final native void I(int fd);

    public final native boolean eA(long handle);

    // Called by App's constructor before anything else touches the engine.
    public final native void init();

    /** Drops the engine's state of earlier status consults, before a new one. */
    public final native void reset();

    // Version string of the loaded zstd library, for the log header.
    public final native String zstdVersion();

    // The engine's name and version, for the log header.
    public final native String libraryInfo();
}
