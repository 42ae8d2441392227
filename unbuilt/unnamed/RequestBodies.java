/*
 * Builds nt1 request bodies from byte arrays or strings, and every path ends in create's bounds
 * check. Strings are encoded with the content type's declared charset or the ip.a default. The
 * mask variants swap in defaults for arguments whose bit is set.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class RequestBodies {

    public static nt1 create(a81 contentType, byte[] content, int offset, int byteCount) {
        content.getClass();
        long offsetLong = offset;
        long countLong = byteCount;
        byte[] emptyBytes = ki2.a;
        // Widened to long so the checks cannot overflow, and OR-ing catches either negative value;
        // 10 bytes, offset 4, count 7 fails because 10 - 4 = 6 < 7.
        if ((offsetLong | countLong) < 0 || offsetLong > content.length || content.length - offsetLong < countLong) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new nt1(contentType, content, byteCount, offset);
    }

    public static nt1 createFromString(String text, a81 contentType) {
        text.getClass();
        Charset charset = ip.a;
        if (contentType != null) {
            Pattern pattern = a81.c;
            Charset declaredCharset = contentType.a(null);
            // Without a declared charset, the type is reparsed with "; charset=utf-8" appended
            // while the bytes still use ip.a; if reparsing throws, the body gets no content type.
            if (declaredCharset == null) {
                try {
                    contentType = hi1.C(contentType + "; charset=utf-8");
                } catch (IllegalArgumentException e) {
                    contentType = null;
                }
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = text.getBytes(charset);
        bytes.getClass();
        return create(contentType, bytes, 0, bytes.length);
    }

    /**
     * Bit 4 zeroes the offset; the count is always the full array length, so create accepts this
     * only with offset 0.
     */
    public static nt1 createWithDefaultType(RequestBodies requestBodies, a81 contentType, byte[] content, int offset, int mask) {
        if ((mask & 4) != 0) {
            offset = 0;
        }
        int length = content.length;
        requestBodies.getClass();
        return create(contentType, content, offset, length);
    }

    public static nt1 createWithDefaultOffset(RequestBodies requestBodies, byte[] content, a81 contentType, int offset, int mask) {
        if ((mask & 1) != 0) {
            contentType = null;
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        int length = content.length;
        requestBodies.getClass();
        return create(contentType, content, offset, length);
    }
}
