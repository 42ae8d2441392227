package unnamed;

/**
 * Interface to receive {@link Result} instances.
 */
public interface ResultListener extends Callback {
  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  void onResult(Result r);
}
