package unnamed;

/**
 * Interface to receive {@link Result} instances.
 */
public interface ResultListener {
  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  void onResult(Result r);
}
