/*
 * Contract for objects that expose a type string, accept a key together with a JSONObject, and can
 * be reset.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSerializable {
    String getType();
    void putJson(String key, JSONObject jsonObject);
    void reset();
}
