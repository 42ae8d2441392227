/*
 * Value key made of a name, a tag and a set. equals and hashCode both use all three fields through
 * the null-tolerant Objects helpers, so two equal keys always hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class CacheKey {
    public final String name;
    public final String tag;
    /**
     * The set is stored by reference, so changing it after the key goes into a hash map changes
     * the key's hash.
     */
    public final Set values;

    public CacheKey(String name, String tag, Set keys) {
        this.name = name;
        this.tag = tag;
        this.values = keys;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }

        CacheKey that = (CacheKey) other;
        return Objects.equals(this.name, that.name) && Objects.equals(this.tag, that.tag) && Objects.equals(this.values, that.values);
    }

    @Override
    public int hashCode() {
        String tag = this.tag;
        Set values = this.values;
        Object[] fields = new Object[]{this.name, tag, values};
        int result = Objects.hash(fields);
        return result;
    }
}
