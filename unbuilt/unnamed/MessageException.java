/*
 * Exception that carries only a message, passed straight to BaseMessageException.
 */
package unnamed;

public final class MessageException extends BaseMessageException {

    public MessageException(String message) {
        super(message);
    }

}
