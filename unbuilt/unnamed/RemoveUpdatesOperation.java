/*
 * Client API call that passes its PendingIntent to the zzaz location client's zzG method. A
 * ResultListener built on this operation receives the outcome.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

public final class RemoveUpdatesOperation extends ClientApiCall {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesOperation(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient, 1);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        // The cast expects the zzaz client; any other client type throws ClassCastException.
        zzaz service = (zzaz) anyClient;
        ResultListener listener = new ResultListener(this);
        service.zzG(pendingIntent, listener);
    }
}
