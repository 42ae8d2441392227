/*
 * Wraps a byte array as a zzpm byte string. It provides byte access, a length, hashing, slicing,
 * writing to a zzpm output and comparison of byte contents. The array is stored as given, with no
 * copy, so later changes to it show through.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpm;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.consent_sdk.zzqs;

import java.io.IOException;
import java.nio.charset.Charset;

public class ByteArrayByteString extends zzpm {
    public final byte[] data;

    public ByteArrayByteString(byte[] bytes) {
        this.a = 0;
        // getClass throws NullPointerException for a null array, so construction fails on null.
        bytes.getClass();
        this.data = bytes;
    }

    @Override
    public byte b(int i) {
        return this.data[i];
    }

    @Override
    public final void c(zzpv output) throws IOException {
        int size = zzd();
        // Writes the whole array from offset 0 in a single call.
        output.zza(this.data, 0, size);
    }

    @Override
    public byte zza(int i) {
        return this.data[i];
    }

    @Override
    public int zzd() {
        return this.data.length;
    }

    @Override
    public final int zze(int i, int i2, int i3) {
        // Folds bytes into a running hash seeded with i. Each step multiplies by 31 and adds the
        // signed byte, over indices 0 to i3 minus 1. For example, seed 1 with bytes {2, 3} gives
        // 1*31+2=33, then 33*31+3=1026. An i3 past the array length throws
        // ArrayIndexOutOfBoundsException.
        int i4 = i;
        Charset charset = zzqs.a;
        int i5 = 0;
        while (i5 < i3) {
            i4 = (i4 * 31) + this.data[i5];
            i5++;
        }
        return i4;
    }

    @Override
    public final zzpm zzf(int i, int i2) {
        zzpm.d(zzd());
        // Copies from index i up to but not including i2; for example, i=2 and i2=5 copy three
        // bytes. An i2 below i gives a negative length and throws NegativeArraySizeException.
        byte[] bytes = new byte[i2 - i];
        System.arraycopy(this.data, i, bytes, 0, bytes.length);
        // The slice wraps the fresh copy, so it shares no storage with this string.
        LiteralByteString result = new LiteralByteString(bytes);
        zzpm.d(bytes.length);
        return result;
    }

    @Override
    public final boolean zzh(zzpm other) {
        // Against another instance of this class, the arrays are compared byte by byte. Any other
        // zzpm type is asked to compare itself with this one instead.
        if (other instanceof ByteArrayByteString) {
            int size = zzd();
            if (size <= other.zzd()) {
                if (size <= other.zzd()) {
                    byte[] otherData = ((ByteArrayByteString) other).data;
                    // Returns false at the first differing byte among the first size positions.
                    for (int i = 0; i < size; i++) {
                        if (this.data[i] != otherData[i]) {
                            return false;
                        }
                    }
                    return true;
                }
                ArgumentErrors.raise(StringConcat.concat(size, other.zzd(), "Ran off end of other: 0, ", ", "));
                return false;
            }
            IndexErrors.raise(size, zzd());
            return false;
        }
        return other.zzh(this);
    }
}
