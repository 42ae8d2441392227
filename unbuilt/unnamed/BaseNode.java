/*
 * Abstract base whose protected constructor passes null for each of the nine superclass arguments.
 */
package unnamed;

public abstract class BaseNode extends qh {
    protected BaseNode() {
        super(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }
}
