// Stand-in for the Google Mobile Ads mediation API (play-services-ads-api), which no registry serves:
// only the members the app's mediation adapters use. The ads SDK that would load an adapter by its
// class name is not rebuilt; the README shows that call.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What the mediation SDK hands an adapter with each load: the context and the server parameters. */
public class MediationAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;

    public MediationAdConfiguration(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }
}
