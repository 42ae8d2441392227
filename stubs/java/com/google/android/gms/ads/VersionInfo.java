// Stand-in for the Google Mobile Ads mediation API (play-services-ads-api), which no registry serves:
// only the members the app's mediation adapters use. The ads SDK that would load an adapter by its
// class name is not rebuilt; the README shows that call.
package com.google.android.gms.ads;

public final class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public int getMajorVersion() {
        return major;
    }

    public int getMinorVersion() {
        return minor;
    }

    public int getMicroVersion() {
        return micro;
    }
}
