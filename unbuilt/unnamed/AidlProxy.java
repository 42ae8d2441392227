/*
 * Binder proxy that hands its binder and string to its base class and exposes itself as a
 * RemoteInterface.
 */
package unnamed;

import android.os.IBinder;

public final class AidlProxy extends ads_mobile_sdk.no implements RemoteInterface {
    public AidlProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
