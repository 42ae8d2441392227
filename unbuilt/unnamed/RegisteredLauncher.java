/*
 * Launcher bound to a single key of a ResultRegistry together with a contract. launch looks up the
 * request code mapped to the key, records the key as launched and passes the input to the
 * registry. The key must be registered before launch is called, or launch raises an error naming
 * the contract and the input. unregister releases the key in the registry.
 */
package unnamed;

public final class RegisteredLauncher extends ResultLauncher {
    public final ResultContract contract;
    public final String key;
    public final ResultRegistry registry;
    public final int kind;

    public RegisteredLauncher(ResultRegistry resultRegistry, String str, ResultContract resultContract, int i) {
        this.kind = i;
        this.registry = resultRegistry;
        this.key = str;
        this.contract = resultContract;
    }

    @Override
    public final void launch(Object obj, LaunchOptions options) {
        Integer num;
        // Both branches carry out the same steps, so kind does not change how launch behaves.
        switch (this.kind) {
            case 0: {
                ResultRegistry resultRegistry = this.registry;
                String str = this.key;
                // A null request code means no code is mapped to this key, which leads to the
                // failure below.
                num = (Integer) resultRegistry.keyToRequestCode.get(str);
                if (num != null) {
                    // The key is recorded as launched before onLaunch runs, so it is already
                    // present while the launch is under way.
                    resultRegistry.launchedKeys.add(str);
                    try {
                        resultRegistry.onLaunch(num.intValue(), this.contract, obj, options);
                        return;
                    } catch (Exception e) {
                        // When onLaunch throws, the key is removed again so the failed launch does
                        // not stay recorded, and the exception is then rethrown unchanged.
                        resultRegistry.launchedKeys.remove(str);
                        throw e;
                    }
                }
                // Reached only when no request code exists for the key; the message includes both
                // the contract and the input that was passed.
                Failures.raise("Attempting to launch an unregistered ActivityResultLauncher with contract ", this.contract,
                        " and input ", obj,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            }
            default: {
                ResultRegistry resultRegistry = this.registry;
                String str2 = this.key;
                num = (Integer) resultRegistry.keyToRequestCode.get(str2);
                if (num != null) {
                    resultRegistry.launchedKeys.add(str2);
                    try {
                        resultRegistry.onLaunch(num.intValue(), this.contract, obj, options);
                        return;
                    } catch (Exception e) {
                        resultRegistry.launchedKeys.remove(str2);
                        throw e;
                    }
                }
                Failures.raise("Attempting to launch an unregistered ActivityResultLauncher with contract ", this.contract,
                        " and input ", obj,
                        ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
            }
        }
    }

    public void unregister() {
        registry.unregister(key);
    }
}
