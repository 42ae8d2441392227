/*
 * Abstract base whose only constructor passes two nulls and zero to its parent.
 */
package unnamed;

public abstract class BaseTypedAdapter extends t11 implements ur {
    protected BaseTypedAdapter() {
        super(null, null, 0);
    }
}
