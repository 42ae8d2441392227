/*
 * Watches one activity instance, given at construction, through the application's lifecycle
 * callbacks. When that instance is destroyed, stopped becomes true; if that instance starts again,
 * restored becomes true. At the next pause after a destroy with no restart and no delivery, it
 * reads two fields of the paused activity through RecreateHelper. It requires the first field to
 * be the same object as trackedObject and the hash to match the original, then posts a
 * DeferredTask with both values at the front of the main queue, at most once. trackedObject must
 * be set by the caller beforehand.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
   public Activity currentActivity;
   public final int activityHash;
   public Object trackedObject;
   public boolean restored;
   public boolean stopped;
   public boolean delivered;

   public ActivityWatcher(Activity initialActivity) {
      this.currentActivity = initialActivity;
      this.activityHash = initialActivity.hashCode();
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      if (this.currentActivity == activity) {
         this.restored = true;
      }

   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   /**
    * All three flags gate this: it runs only after the watched activity was destroyed, not
    * restarted, and nothing was posted yet.
    */
   @Override
   public final void onActivityPaused(Activity activity) {
      if (this.stopped && !this.delivered && !this.restored) {
         Object expectedOwner = this.trackedObject;

         try {
            // Read the activity's internal state reflectively; any failure aborts silently
            Object target = RecreateHelper.tokenField.get(activity);
            // Identity comparison, so an equal but different object is rejected.
            if (target != expectedOwner) {
               return;
            }

            int hash = activity.hashCode();
            if (hash != this.activityHash) {
               return;
            }

            Object source = RecreateHelper.threadField.get(activity);


            // Posting at the front of the queue makes the task run before any message already
            // waiting on that handler.
            RecreateHelper.mainHandler.postAtFrontOfQueue(new DeferredTask(4, source, target));

            // Setting delivered blocks every later pause from posting again, and dropping
            // trackedObject releases the reference.
            this.delivered = true;
            this.trackedObject = null;
         } catch (Throwable ignored) {
            return;
         }
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      if (this.currentActivity == activity) {
         this.currentActivity = (Activity)null;
         this.stopped = true;
      }

   }
}
