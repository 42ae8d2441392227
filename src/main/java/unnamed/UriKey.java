/*
 * Wraps a Uri so it can serve as a map or set key: keys are equal when their Uris are equal, both
 * nulls included, and the hash follows the Uri.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;

public final class UriKey{

    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UriKey)) {
            return false;
        }

        return Objects.equal(((UriKey) other).uri, uri);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(uri);
    }
}
