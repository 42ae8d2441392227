/*
 * Creates a value when given a coroutine continuation.
 */
package unnamed;

public interface ValueProvider {
    Object create(CoroutineContinuation continuation);
}
