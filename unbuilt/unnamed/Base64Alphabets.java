/*
 * Holds the standard Base64 alphabet as bytes, built once in the static initializer; the URL-safe
 * alphabet is processed but discarded.
 */
package unnamed;

public abstract class Base64Alphabets {
    public static final byte[] standardAlphabet;

    static {
        xl byteStringInit = xl.d;
        standardAlphabet = kn0.j("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        // URL-safe alphabet is encoded but not kept
        kn0.j("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
