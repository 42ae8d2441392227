/*
 * Declares keyed acquire and release calls taking an rk0, plus a keyed evict.
 */
package unnamed;

public interface ValueCallback extends vx {
    q5 acquire(Object key, rk0 retryStrategy);
    void release(Object key, rk0 retryStrategy);
    void evict(Object key);
}
