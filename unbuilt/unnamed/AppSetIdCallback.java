/*
 * Bridges an App Set ID service callback to a Task: zzb wraps the received data in an AppSetIdInfo
 * and completes taskSource with it, or with an API exception when the status reports failure.
 */
package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends zze {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallback(TaskCompletionSource source) {
        super();
        this.taskSource = source;
    }

    @Override
    public final void zzb(Status status, zzc c) {
        // When c is null the value handed on is null, so a success status still completes the
        // task, just with a null result.
        AppSetIdInfo appSetIdInfo = c != null ? new AppSetIdInfo(c.zzb(), c.zza()) : null;
        TaskUtil.setResultOrApiException(status, appSetIdInfo, this.taskSource);
    }
}
