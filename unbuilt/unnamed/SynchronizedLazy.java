/*
 * Double-checked initialization: the volatile read skips the lock once a value is stored, and the
 * second read inside the lock keeps two racing threads from both calling the initializer.
 */
package unnamed;

/**
 * {@code synchronized()} based lazy provider: the wrapped provider is asked once, then released.
 */
public final class SynchronizedLazy implements Provider2 {
  /**
   * A private sentinel instead of null lets a null result from the initializer be stored and
   * returned like any other value.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile Object value = UNINITIALIZED;
  public volatile Provider2 initializer;

  public SynchronizedLazy(Provider2 initializer) {
    this.initializer = initializer;
  }

  @Override
  public final Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // If get throws, value stays UNINITIALIZED and initializer is kept, so the next call
          // tries again.
          result = initializer.get();
          value = result;
          initializer = null;
        }
      }
    }
    return result;
  }
}
