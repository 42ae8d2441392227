/*
 * Keeps a map from class to a ConcurrentHashMap of components, guarded by this object's lock.
 * register stores the DEFAULT entry under the DEFAULT key in the map for RegisteredType, creating
 * that map on first use.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry implements ComponentSource, LookupSource {
  public final HashMap registry;
  public ArrayDeque pending;

  public ComponentRegistry() {
    final DefaultRunner instance = DefaultRunner.INSTANCE;
    this.registry = new HashMap<>();
    this.pending = new ArrayDeque<>();
  }

  public final void register() {
    final SharedSecondary key = SharedSecondary.DEFAULT;
    final ComponentEntry component = ComponentEntry.DEFAULT;
    synchronized (this) {
      // The inner map is created only once, so repeated calls just overwrite the same key with the
      // same entry.
      if (!this.registry.containsKey(RegisteredType.class)) {
        this.registry.put(RegisteredType.class, new ConcurrentHashMap<>());
      }
      ((ConcurrentHashMap) this.registry.get(RegisteredType.class)).put(key, component);
    }
  }
}
