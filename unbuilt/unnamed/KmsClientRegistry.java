/*
 * Holds a shared, copy-on-write list of KMS clients, and getClient always ends in an exception.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {

    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    /**
     * With no registered client, it throws a GeneralSecurityException naming str; otherwise it
     * throws whatever RuntimeSupport.elementError builds from the iterator.
     */
    public static void getClient(String str) {
        try {
            Iterator it = clients.iterator();
            if (it.hasNext()) {
                throw RuntimeSupport.elementError(it);
            }
            throw new GeneralSecurityException(StringConcat.concat("No KMS client does support: ", str));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the cast to T is
     * erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
