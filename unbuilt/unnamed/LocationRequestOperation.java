/*
 * Location API call that stores one zzbq request; when executed it casts the client to zzaz and
 * passes that request and itself to zzw.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.zzbq;

public final class LocationRequestOperation extends LocationApiCall {
    public final zzbq request;

    public LocationRequestOperation(GoogleApiClient googleApiClient, zzbq request) {
        super(googleApiClient, 0);
        this.request = request;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        ((zzaz) anyClient).zzw(this.request, this);
    }
}
