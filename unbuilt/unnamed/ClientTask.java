/*
 * Abstract unit of work bound to a zabf client, which subclasses use in execute().
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabf;

public abstract class ClientTask {
    public final zabf client;

    public ClientTask(zabf client2) {
        this.client = client2;
    }

    public abstract void execute();
}
