/*
 * Single-method contract that maps a ResolveRequest to a resolved object.
 */
package unnamed;

public interface Resolver {
    Object resolve(ResolveRequest key);
}
