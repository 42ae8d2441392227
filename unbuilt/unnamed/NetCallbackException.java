/*
 * Concrete Cronet CallbackException that only passes its message and cause up.
 */
package unnamed;

import org.chromium.net.CallbackException;

public final class NetCallbackException extends CallbackException {
    public NetCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
