/*
 * Content observer whose change callback ignores selfChange and only calls zzkl.zzc(); the Handler
 * passed in picks the thread that callback runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.zzkl;

public final class ConfigChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        zzkl.zzc();
    }

    public ConfigChangeObserver(Handler handler) {
        super(handler);
    }
}
