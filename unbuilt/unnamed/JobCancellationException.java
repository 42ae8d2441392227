/*
 * Cancellation exception that records the job it concerns, compares by message, job and cause, and
 * captures no stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
   public final transient CoroutineJob job;

   public JobCancellationException(String message, Throwable cause, CoroutineJob job) {
      super(message);
      this.job = job;
      // Throwable(String) leaves the cause unset, so initCause can set it once here; with a null
      // cause getCause simply returns null.
      if (cause != null) {
         this.initCause(cause);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof JobCancellationException) {
            JobCancellationException exception = (JobCancellationException)other;
            if (Intrinsics.areEqual(exception.getMessage(), this.getMessage())
                  && Intrinsics.areEqual(exception.job, this.job)
                  && Intrinsics.areEqual(exception.getCause(), this.getCause())) {
               return true;
            }
         }
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Throwable fillInStackTrace() {
      // An empty trace is stored and nothing is captured, so getStackTrace returns a zero-length
      // array.
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }

   @Override
   public final int hashCode() {
      // Mixes the three parts with factor 31: with message hash m, job hash j and no cause the
      // result is (m * 31 + j) * 31 + 0, so instances that are equal give equal hashes.
      int result = this.getMessage().hashCode() * 31 + this.job.hashCode();
      int scaled = result * 31;
      int causeHash;
      Throwable cause;
      if ((cause = this.getCause()) != null) {
         causeHash = cause.hashCode();
      } else {
         causeHash = 0;
      }

      return scaled + causeHash;
   }

   @Override
   public final String toString() {
      return super.toString() + "; job=" + this.job;
   }
}
