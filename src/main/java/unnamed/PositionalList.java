/*
 * Declares a List type marked RandomAccess whose slice method takes an int index and yields
 * another list of the same type.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface PositionalList extends List, RandomAccess {

  PositionalList slice(int fromIndex);

}
