/*
 * Interface that adds no members beyond those it inherits from MarkerType.
 */
package unnamed;

public interface DispatchableInterface extends MarkerType {}
