/*
 * Converts keys and serializations through the u02 held in jb1.b.a. b delegates only when that map
 * already holds the serialization's a value, and otherwise wraps the serialization in s01.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerWrapper implements eo1 {
    @Override
    public final k20 a(i10 key) throws GeneralSecurityException {
        return ((u02) jb1.b.a.get()).a(key);
    }

    @Override
    public final i10 b(k20 serialization) {
        jb1 registry = jb1.b;
        if (((u02) registry.a.get()).b.containsKey((String) serialization.a)) {
            return ((u02) registry.a.get()).b(serialization);
        }
        return new s01(serialization);
    }
}
