package unnamed;

import com.google.android.gms.common.api.internal.zadc;

/**
 * Holder for the callback associated with an API operation.
 */
public final class ApiCallbackHolder {
    /**
     * Set once in the constructor and never replaced by this holder.
     */
    public final zadc callback;

    public ApiCallbackHolder(zadc callback) {
        this.callback = callback;
    }
}
