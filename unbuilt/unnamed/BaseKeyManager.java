package unnamed;

/**
 * Abstract extension of ManagerBase that adds no members of its own.
 */
public abstract class BaseKeyManager extends ManagerBase {}
