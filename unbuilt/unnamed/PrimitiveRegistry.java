/*
 * Process-wide registry whose current contents live in one RegistrySnapshot held by an
 * AtomicReference. Each registration is synchronized: it seeds a RegistryBuilder from the current
 * snapshot, changes it, and publishes a new snapshot, so readers of registryRef see either the old
 * or the new one.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {

  public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();

  public final AtomicReference<RegistrySnapshot> registryRef;

  public PrimitiveRegistry() {
    final RegistryBuilder builder = new RegistryBuilder();
    builder.keyManagers = new HashMap<>();
    builder.wrappers = new HashMap<>();
    this.registryRef = new AtomicReference<RegistrySnapshot>(new RegistrySnapshot(builder));
  }

  /**
   * If addKeyManager throws GeneralSecurityException, no new snapshot is published and the current
   * one stays.
   */
  public final synchronized void registerKeyManager(final KeyManagerSpec keyManager)
          throws GeneralSecurityException {
    final RegistrySnapshot current = this.registryRef.get();
    final RegistryBuilder builder = new RegistryBuilder(current);
    builder.addKeyManager(keyManager);
    final RegistrySnapshot next = new RegistrySnapshot(builder);
    this.registryRef.set(next);
  }

  public final synchronized void registerPrimitiveWrapper(final WrapperSpec primitiveWrapper)
          throws GeneralSecurityException {
    final RegistrySnapshot current = this.registryRef.get();
    final RegistryBuilder builder = new RegistryBuilder(current);
    final HashMap wrapperMap = builder.wrappers;
    final Class<?> inputPrimitiveClass;
    // Kind 0 to 3 map to fixed primitive classes; any other kind maps to VerifyPrimitive.
    switch (primitiveWrapper.kind) {
      case 0:
        inputPrimitiveClass = AeadPrimitive.class;
        break;
      case 1:
        inputPrimitiveClass = StreamPrimitive.class;
        break;
      case 2:
        inputPrimitiveClass = MacPrimitive.class;
        break;
      case 3:
        inputPrimitiveClass = SignPrimitive.class;
        break;
      default:
        inputPrimitiveClass = VerifyPrimitive.class;
        break;
    }
    // Registering again for the same input class is accepted only when both objects report
    // equality in both directions; an equal wrapper still republishes the snapshot, and a
    // different one throws before anything is published.
    if (wrapperMap.containsKey(inputPrimitiveClass)) {
      final WrapperSpec existing = (WrapperSpec) wrapperMap.get(inputPrimitiveClass);
      if (!existing.equals(primitiveWrapper) || !primitiveWrapper.equals(existing)) {
        throw new GeneralSecurityException(
                "Attempt to register non-equal PrimitiveWrapper object or input class object for already"
                        + " existing object of type" + inputPrimitiveClass);
      }
    } else {
      wrapperMap.put(inputPrimitiveClass, primitiveWrapper);
    }
    final RegistrySnapshot next = new RegistrySnapshot(builder);
    this.registryRef.set(next);
  }
}
