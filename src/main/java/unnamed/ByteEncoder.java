package unnamed;

import android.util.Base64;

/**
 * The encoding of the app's stored and exported connection configs ("cryptoconfig", .tls files),
 * in its plainest working form: Base64 without line breaks.
 */
public final class ByteEncoder {
    public final int kind;

    public ByteEncoder(int kind) {
        this.kind = kind;
    }

    public byte[] decrypt(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public byte[] encrypt(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
