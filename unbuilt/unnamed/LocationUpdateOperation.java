/*
 * Registers a location listener with the given request when run against a location client. It
 * passes a result holder that wraps this call, so the outcome is reported back through it.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzbj;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdateOperation extends ClientApiCall {

    public final LocationRequest request;
    public final LocationListener listener;

    public LocationUpdateOperation(GoogleApiClient googleApiClient, LocationRequest request, LocationListener listener) {
        super(googleApiClient, 1);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        // The cast requires the client handed to this call to be a zzaz; another type throws
        // ClassCastException.
        final zzaz locationClient = (zzaz) anyClient;
        final ResultHolder resultHolder = new ResultHolder(this);
        Looper looper = zzbj.zzb();
        // The listener is wrapped with the looper from zzbj.zzb(), on which its callbacks are
        // delivered.
        ListenerHolder holder = ListenerHolders.createListenerHolder(listener, looper, "LocationListener");
        locationClient.zzC(request, holder, resultHolder);
    }

}
