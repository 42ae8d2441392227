/*
 * Unchecked exception with the standard message and cause constructors, plus an int constructor
 * whose message DurationUtils.joinWithInt builds from a fixed prefix and the number.
 */
package unnamed;

public class UnnamedRuntimeException extends RuntimeException {

    public UnnamedRuntimeException(int i) {
        super(DurationUtils.joinWithInt("r: ", i));
    }

    public UnnamedRuntimeException() {
        super();
    }

    public UnnamedRuntimeException(String str) {
        super(str);
    }

    public UnnamedRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public UnnamedRuntimeException(Throwable th) {
        super(th);
    }
}
