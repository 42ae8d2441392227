/*
 * Callable that runs one of two jobs chosen by mode. Mode 0 passes a request and two byte arrays
 * through handler.a and returns null. Every other mode builds a signal map while holding a lock on
 * shared storage, encodes the map and returns it as a string. Both failure paths in the signal job
 * pass an event id to collector.d.b and return an empty string instead of null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

public final class AsyncSignalsCall implements Callable {
    public final int mode;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public AsyncSignalsCall(ads_mobile_sdk.ab3 handler, ads_mobile_sdk.jl2 request, byte[] data, byte[] extra) {
        mode = 0;
        arg0 = handler;
        arg1 = request;
        arg2 = data;
        arg3 = extra;
    }

    public AsyncSignalsCall(ads_mobile_sdk.g43 collector, Context context, String str, View view, Activity activity) {
        mode = 1;
        arg0 = collector;
        arg1 = context;
        arg2 = view;
        arg3 = activity;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                ads_mobile_sdk.ab3 handler = (ads_mobile_sdk.ab3) arg0;
                ads_mobile_sdk.jl2 request = (ads_mobile_sdk.jl2) arg1;
                byte[] data = (byte[]) arg2;
                byte[] extra = (byte[]) arg3;
                handler.a.a(request, data, extra);
                return null;
            default:
                ads_mobile_sdk.g43 collector = (ads_mobile_sdk.g43) arg0;
                Context context = (Context) arg1;
                View view = (View) arg2;
                Activity activity = (Activity) arg3;
                // When collector.a.a() yields null, no map is built; the null-handle event id is
                // recorded and "" is returned.
                Releasable2 storage = collector.a.a();
                if (storage == null) {
                    collector.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    return "";
                }
                String signals;
                // Locking on storage stops concurrent calls that share it from filling, encoding
                // or clearing at the same time. The map itself belongs to this call only.
                synchronized (storage) {
                    ads_mobile_sdk.dj0 engine = (ads_mobile_sdk.dj0) storage.handle;
                    ads_mobile_sdk.ia3 registry = engine.b;
                    Context appContext = engine.a;
                    Objects.requireNonNull(registry);
                    HashMap map = new HashMap();
                    Iterator it = ((Set) registry.a).iterator();
                    // Each registered collector adds its entries using the engine's own context,
                    // not the context passed to this call.
                    while (it.hasNext()) {
                        ((SignalCollector) it.next()).collect(map, appContext, null);
                    }
                    engine.a(map);
                    // These fixed entries go in after the collectors and engine.a have run, so
                    // they replace any value already stored under the same key. aid is always
                    // null.
                    map.put("f", "v");
                    map.put("ctx", context);
                    map.put("aid", null);
                    map.put("view", view);
                    map.put("act", activity);
                    byte[] encoded = storage.encode(map);
                    // The map is cleared only after encoding, so clearAfterUse never changes the
                    // encoded bytes.
                    if (storage.clearAfterUse) {
                        map.clear();
                    }
                    signals = Releasable2.toSignalString(encoded);
                }
                if (signals == null) {
                    collector.d.b(ads_mobile_sdk.fl0.EVENT_ID_DG_ENGINE_NULL_VIEW_SIGNALS);
                    return "";
                }
                return signals;
        }
    }
}
