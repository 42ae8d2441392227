/*
 * One shared instance of the BaseEmptyList-derived empty list type.
 */
package unnamed;

public final class EmptyList extends BaseEmptyList {
    public static final EmptyList INSTANCE = new EmptyList();
}
