/*
 * Holds a map of entries and a list of items in final fields. EMPTY is a shared instance backed by
 * the JDK's immutable empty map and list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParsedResult {
    public static final ParsedResult EMPTY = new ParsedResult(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map entries;
    public final List items;

    public ParsedResult(Map entries, List items) {
        this.entries = entries;
        this.items = items;
    }
}
