// Stand-in for the Google Mobile Ads mediation API (play-services-ads-api), which no registry serves:
// only the members the app's mediation adapters use. The ads SDK that would load an adapter by its
// class name is not rebuilt; the README shows that call.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
