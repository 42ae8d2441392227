/*
 * Holds one object as a present optional value: d() returns it, g() always reports true, and
 * toString renders it as Optional.of(...).
 */
package unnamed;

public final class PresentOptional extends ni1 {
    public final Object reference;

    public PresentOptional(Object obj) {
        this.reference = obj;
    }

    @Override
    public final Object d() {
        return this.reference;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // Instances holding equal objects are equal; an object of any other class never is.
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + String.valueOf(this.reference) + ")";
    }
}
