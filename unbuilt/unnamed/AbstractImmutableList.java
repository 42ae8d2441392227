/*
 * Random-access list base that passes false to the BaseMessageList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseMessageList implements RandomAccess {
    protected AbstractImmutableList() {
        super(false);
    }
}
