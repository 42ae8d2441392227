/*
 * Describes a JSON object for serialization as a map whose key and value descriptors come from the
 * b72.a and ow0.a serializers. It gives its own serial name but passes index and child lookups to
 * an internal map descriptor. A single shared INSTANCE is provided.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements m02 {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    public final bn0 mapDescriptor;

    @Override
    public final List getAnnotations() {
        return ba0.a;
    }

    @Override
    public final int f() {
        return 2;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final boolean c() {
        return false;
    }

    @Override
    public final qk e() {
        return l72.w;
    }

    public JsonObjectDescriptor() {
        jy0 keySerializer = b72.a;
        jy0 valueSerializer = ow0.a;
        m02 keyDescriptor = keySerializer.getDescriptor();
        m02 valueDescriptor = valueSerializer.getDescriptor();
        keyDescriptor.getClass();
        valueDescriptor.getClass();
        // The inner descriptor carries the LinkedHashMap name; only a() exposes the JSON object
        // name.
        this.mapDescriptor = new bn0("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
    }

    @Override
    public final String a() {
        return SERIAL_NAME;
    }

    @Override
    public final int d(String name) {
        name.getClass();
        return this.mapDescriptor.d(name);
    }

    @Override
    public final String g(int i) {
        return String.valueOf(i);
    }

    @Override
    public final List i(int i) {
        // The map descriptor is still called with the index, but its result is discarded and ba0.a
        // is returned.
        this.mapDescriptor.i(i);
        return ba0.a;
    }

    @Override
    public final m02 j(int i) {
        return this.mapDescriptor.j(i);
    }

    @Override
    public final boolean k(int i) {
        // As in i, the map descriptor is consulted, but false is returned whatever it says.
        this.mapDescriptor.k(i);
        return false;
    }
}
