/*
 * Abstract subclass of MathUtil that adds no members.
 */
package unnamed;

public abstract class BaseComponent extends MathUtil {}
