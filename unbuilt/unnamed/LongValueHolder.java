/*
 * ValueHolder subclass adding one mutable long field, value, which defaults to 0.
 */
package unnamed;

public final class LongValueHolder extends ValueHolder {
    public long value;
}
