/*
 * clone returns copy() rather than Object.clone, getDelegate exposes the inherited delegate field,
 * and the constructor passes value to the parent.
 */
package unnamed;

public final class CloneableWrapper extends ParentNode implements DelegateProvider {
   @Override
   public final ValueWrapper getDelegate() {
      return delegate;
   }

   @Override
   public final Object clone() {
      return copy();
   }

   public CloneableWrapper(ValueWrapper value) {
      super(value);
   }
}
