/*
 * Supplies a constant: getValue ignores its context and returns the object given at construction,
 * whatever kind holds.
 */
package unnamed;

public final class FixedValue implements ValueSource {
   public final int kind;
   public final Object value;

   public FixedValue(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object getValue(ValueContext context) {
      int kind = this.kind;
      return this.value;
   }
}
