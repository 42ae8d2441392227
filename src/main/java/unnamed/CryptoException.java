/*
 * Unchecked exception; its three constructors hand a message, a cause, or both straight to
 * RuntimeException.
 */
package unnamed;

public class CryptoException extends RuntimeException {
    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
