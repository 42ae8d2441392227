/*
 * Receives a list through the zze callback and publishes it into a shared AtomicReference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzgc;
import com.google.android.gms.measurement.internal.zznk;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ListCallbackAdapter extends zzgc {
    /**
     * This object both holds the result and is the monitor that waiting threads block on, so they
     * must share this very instance.
     */
    public final AtomicReference resultHolder;

    public ListCallbackAdapter(zznk service, AtomicReference atomicReference) {
        this.resultHolder = atomicReference;
    }

    @Override
    public final void zze(List list) {
        AtomicReference atomicReference = this.resultHolder;
        // Publishes the result and wakes any thread waiting on the holder.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
