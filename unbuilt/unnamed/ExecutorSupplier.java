/*
 * Supplies, by the kind fixed at construction, an empty set, the result of ExecutorsRegistrar.a(),
 * a fixed pool named Firebase Lite, a cached pool named Firebase Blocking, or a single-thread
 * scheduled executor named Firebase Scheduler; any other kind gives null. Each call to get for
 * kinds 2 to 4 builds a new executor. The two pools are wrapped in ListeningExecutor together with
 * the ScheduledExecutorService cast from ExecutorsRegistrar.d.get().
 */
package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorSupplier implements Provider2 {

  public final int kind;

  public ExecutorSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return Collections.EMPTY_SET;
      case 1:
        return ExecutorsRegistrar.a();
      case 2: {
        SynchronizedLazy synchronizedLazy = ExecutorsRegistrar.a;
        // At least two threads: a single processor still gives 2, while eight processors give 8.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        // The Lite threads' policy detects every StrictMode violation and only logs it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        ExecutorService service = Executors.newFixedThreadPool(
            max, new NamedThreadFactory("Firebase Lite", 0, policy));
        return new ListeningExecutor(service, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
      }
      case 3: {
        SynchronizedLazy synchronizedLazy = ExecutorsRegistrar.a;
        ExecutorService service = Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null));
        return new ListeningExecutor(service, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
      }
      case 4: {
        SynchronizedLazy synchronizedLazy = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
      }
    }
    return null;
  }
}
