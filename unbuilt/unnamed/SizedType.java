/*
 * Two distinct SizedType instances built with the same argument, which goes straight to qk.
 */
package unnamed;

public final class SizedType extends qk {
    public static final SizedType DEFAULT_INSTANCE = new SizedType(19);
    public static final SizedType ALTERNATE_INSTANCE = new SizedType(19);

    public SizedType(int i) {
        super(i);
    }
}
