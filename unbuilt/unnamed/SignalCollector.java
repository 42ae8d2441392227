/*
 * Declares four collectSignals overloads; each takes a source or collector name, an input and a
 * continuation or listener, and returns a plain Object.
 */
package unnamed;

import android.net.Uri;

public interface SignalCollector {

    Object collectSignals(ads_mobile_sdk.cy0 source, Uri uri, ads_mobile_sdk.ey0 continuation);

    Object collectSignals(ads_mobile_sdk.cy0 source, String s, SignalListener signalListener);

    Object collectSignals(String signalCollector, SignalInput signal, ads_mobile_sdk.ix0 continuation);

    Object collectSignals(String signalCollector, SignalResponse signalResponse, Continuation2 continuation);

}
