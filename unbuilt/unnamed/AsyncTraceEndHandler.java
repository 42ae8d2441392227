/*
 * Runs as a completion callback that takes a Throwable cause. It first records the stop reason
 * carried by a WorkStoppedException, then ends an async trace section named sectionName. The trace
 * cookie is the hash code of traceOwner.key, and both the API 29+ path and the reflective path
 * pass it.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import java.lang.reflect.Method;

public final class AsyncTraceEndHandler implements Function1 {
    public final TraceState holder;
    public final boolean traceEnabled;
    public final String sectionName;
    public final TraceSpan traceOwner;

    public AsyncTraceEndHandler(TraceState holder, boolean traceEnabled, String sectionName, TraceSpan traceSpan) {
        this.holder = holder;
        this.traceEnabled = traceEnabled;
        this.sectionName = sectionName;
        this.traceOwner = traceSpan;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable error = (Throwable) cause;
        if (error instanceof WorkStoppedException) {
            int reason = ((WorkStoppedException) error).reason;
            // compareAndSet stores the reason only while stopReason still equals -256. Once any
            // other value is stored, later calls leave it in place, so the first reason recorded
            // wins.
            this.holder.stopReason.compareAndSet(-256, reason);
        }
        if (this.traceEnabled) {
            String str = this.sectionName;
            // A null sectionName skips ending the section even when tracing is enabled.
            if (str != null) {
                int hashCode = this.traceOwner.key.hashCode();
                if (Build.VERSION.SDK_INT >= 29) {
                    TraceCompatApi29.endAsyncSection(hashCode, ScopeFactory.truncateName(str));
                } else {
                    // Before API 29 Trace.asyncTraceEnd is not public, so it is looked up reflectively.
                    String name = ScopeFactory.truncateName(str);
                    try {
                        // The looked-up Method is cached in a static field, so getMethod runs only
                        // while that field is still null.
                        Method method = ScopeFactory.asyncTraceEndMethod;
                        if (method == null) {
                            Class[] parameterTypes = {long.class, String.class, int.class};
                            method = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                            ScopeFactory.asyncTraceEndMethod = method;
                        }
                        // The receiver is null because the method is static. The arguments follow
                        // the (long, String, int) signature: tag, truncated name, cookie.
                        method.invoke(null, ScopeFactory.traceTag, name, hashCode);
                    } catch (Exception e) {
                        // Reflection failures, such as a missing or inaccessible method, are
                        // logged instead of thrown.
                        ScopeFactory.logReflectionFailure("asyncTraceEnd", e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
