/*
 * Holds the arguments for a repeating job and, when schedule is called, starts it on the listening
 * executor's scheduler. A mode of 0 uses a fixed rate; any other mode uses a fixed delay. The
 * command is wrapped in a ScheduledRunnable together with the executor passed to schedule.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements FutureScheduler {
   public final ListeningExecutor listeningExecutor;
   public final Runnable command;
   public final long initialDelay;
   public final long period;
   public final TimeUnit unit;
   public final int mode;

   public ScheduledTask(ListeningExecutor listeningExecutor, Runnable command, long initialDelay, long period, TimeUnit unit, int mode) {

      this.mode = mode;
      this.listeningExecutor = listeningExecutor;
      this.command = command;
      this.initialDelay = initialDelay;
      this.period = period;
      this.unit = unit;
   }

   @Override
   public final ScheduledFuture schedule(ConsentConfigBuilder executor) {
      ListeningExecutor listener = this.listeningExecutor;
      Runnable task = this.command;
      // Fixed delay counts the period from the end of one run to the start of the next, and the
      // wrapper gets 2. Fixed rate counts from start to start, and the wrapper gets 0.
      if(this.mode != 0) {
         return listener.scheduler.scheduleWithFixedDelay(new ScheduledRunnable(listener, task, executor, 2), this.initialDelay, this.period, this.unit);
      } else {
         return listener.scheduler.scheduleAtFixedRate(new ScheduledRunnable(listener, task, executor, 0), this.initialDelay, this.period, this.unit);
      }

   }
}
