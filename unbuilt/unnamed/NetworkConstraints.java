/*
 * Immutable set of conditions: a network type and request, four device-state flags, and content
 * URI triggers with update and max delays. DEFAULT and the no-argument constructor use
 * NOT_REQUIRED, all flags false and delays of -1. The full constructor takes every value as given,
 * and the copy constructor shares the other instance's references. equals and hashCode read every
 * field, while toString leaves out the network request.
 */
package unnamed;

import android.net.NetworkRequest;

import java.util.Set;

public final class NetworkConstraints {
   public final long contentTriggerMaxDelayMillis;
   public final long contentTriggerUpdateDelayMillis;
   public static final NetworkConstraints DEFAULT = new NetworkConstraints();
   public final o91 networkRequestHolder;
   public final u91 networkType;
   public final boolean requiresBatteryNotLow;
   public final boolean requiresCharging;
   public final boolean requiresDeviceIdle;
   public final boolean requiresStorageNotLow;
   public final Set contentUriTriggers;

   /**
    * Casts the holder's a field. hashCode treats a null result from here as 0.
    */
   public final NetworkRequest getNetworkRequest() {
      return (NetworkRequest)this.networkRequestHolder.a;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && NetworkConstraints.class.equals(other.getClass())) {
         NetworkConstraints that = (NetworkConstraints)other;
         if (this.requiresCharging == that.requiresCharging && this.requiresDeviceIdle == that.requiresDeviceIdle && this.requiresBatteryNotLow == that.requiresBatteryNotLow && this.requiresStorageNotLow == that.requiresStorageNotLow && this.contentTriggerUpdateDelayMillis == that.contentTriggerUpdateDelayMillis && this.contentTriggerMaxDelayMillis == that.contentTriggerMaxDelayMillis && vp0.e(this.getNetworkRequest(), that.getNetworkRequest()) && this.networkType == that.networkType) {
            return this.contentUriTriggers.equals(that.contentUriTriggers);
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int result = ((((this.networkType.hashCode() * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
      // A 31-multiplier fold in this order: networkType, the four flags, update delay, max delay,
      // trigger set, then request. Each long folds as (int)(v ^ v >>> 32); for the default -1 that
      // is 0xFFFFFFFF00000000, whose int is 0, so default delays add nothing, just like false
      // flags.
      long updateDelay = this.contentTriggerUpdateDelayMillis;
      long maxDelay = this.contentTriggerMaxDelayMillis;
      int combined = (this.contentUriTriggers.hashCode() + ((result + (int)(updateDelay ^ updateDelay >>> 32)) * 31 + (int)(maxDelay ^ maxDelay >>> 32)) * 31) * 31;
      NetworkRequest request = this.getNetworkRequest();
      int requestHash;
      if (request != null) {
         requestHash = request.hashCode();
      } else {
         requestHash = 0;
      }

      return combined + requestHash;
   }

   @Override
   public String toString() {
      // The network request is not printed, so two unequal instances can produce the same text.
      return "Constraints{requiredNetworkType=" + this.networkType + ", requiresCharging=" + this.requiresCharging + ", requiresDeviceIdle=" + this.requiresDeviceIdle + ", requiresBatteryNotLow=" + this.requiresBatteryNotLow + ", requiresStorageNotLow=" + this.requiresStorageNotLow + ", contentTriggerUpdateDelayMillis=" + this.contentTriggerUpdateDelayMillis + ", contentTriggerMaxDelayMillis=" + this.contentTriggerMaxDelayMillis + ", contentUriTriggers=" + this.contentUriTriggers + ", }";
   }

   /**
    * Stores every argument as given, with no copying and no null checks. A null networkType or
    * contentUriTriggers only fails later, when hashCode dereferences it.
    */
   public NetworkConstraints(o91 networkRequestHolder, u91 networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
      this.networkRequestHolder = networkRequestHolder;
      this.networkType = networkType;
      this.requiresCharging = requiresCharging;
      this.requiresDeviceIdle = requiresDeviceIdle;
      this.requiresBatteryNotLow = requiresBatteryNotLow;
      this.requiresStorageNotLow = requiresStorageNotLow;
      this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
      this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
      this.contentUriTriggers = contentUriTriggers;
   }

   /**
    * The trigger set is the shared b80.a, and the holder is created with a null argument.
    */
   public NetworkConstraints() {
      this.networkRequestHolder = new o91(null);
      this.networkType = u91.NOT_REQUIRED;
      this.requiresCharging = false;
      this.requiresDeviceIdle = false;
      this.requiresBatteryNotLow = false;
      this.requiresStorageNotLow = false;
      this.contentTriggerUpdateDelayMillis = -1L;
      this.contentTriggerMaxDelayMillis = -1L;
      this.contentUriTriggers = b80.a;
   }

   /**
    * Shallow copy: the holder and the trigger set are shared with other, so the copy equals other.
    */
   public NetworkConstraints(NetworkConstraints other) {
      this.requiresCharging = other.requiresCharging;
      this.requiresDeviceIdle = other.requiresDeviceIdle;
      this.networkRequestHolder = other.networkRequestHolder;
      this.networkType = other.networkType;
      this.requiresBatteryNotLow = other.requiresBatteryNotLow;
      this.requiresStorageNotLow = other.requiresStorageNotLow;
      this.contentUriTriggers = other.contentUriTriggers;
      this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
      this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
   }
}
