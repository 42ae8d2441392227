/*
 * Returns a new ArrayItem array with one empty slot per factory passed to the constructor, so zero
 * factories give an empty array.
 */
package unnamed;

public final class ArrayAllocator implements Function0 {

    public final ItemFactory[] itemFactories;

    @Override
    public final Object invoke() {
        return new ArrayItem[this.itemFactories.length];
    }

    public ArrayAllocator(ItemFactory[] itemFactoryArr) {
        this.itemFactories = itemFactoryArr;
    }

}
