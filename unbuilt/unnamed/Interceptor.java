/*
 * Single-method contract: intercept maps an ns0 request to an hu1 result.
 */
package unnamed;

public interface Interceptor {
    hu1 intercept(ns0 request);
}
