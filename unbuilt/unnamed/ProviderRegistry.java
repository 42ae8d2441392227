/*
 * Lets callers check for, and fetch, a class's ProviderEntry.
 */
package unnamed;

public interface ProviderRegistry {
  public boolean hasProvider(Class<?> targetClass);

  public ProviderEntry getProvider(Class<?> targetClass);
}
