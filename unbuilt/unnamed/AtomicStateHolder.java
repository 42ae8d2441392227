/*
 * Holds one atomic reference that starts at a ConnectivityState built from three nulls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder {
  public final AtomicReference stateRef =
          new AtomicReference<>(new ConnectivityState(null, null, null));
}
