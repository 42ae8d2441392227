/*
 * JSON type adapter whose read and write behave in one of three ways, chosen by kind. Kind 0
 * converts a ZonedDateTime to and from an object with dateTime, offset and zone members. Kind 1
 * converts a Map using separate key and value adapters. Any other kind reads with the declared
 * adapter but, when writing, may switch to an adapter for the value's runtime class. The same
 * three fields mean different things in each kind, so the constructor that set them decides how
 * they must be cast.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Map;
import java.util.Set;

public final class TypeAdapterSwitch extends TypeAdapter {
    public final int kind;
    /**
     * dateTimeAdapter is the local date-time adapter in kind 0, the key adapter in kind 1, and a
     * JsonMapper otherwise. typeOrAdapter is the zone adapter, the map constructor, or the
     * declared Type.
     */
    public final Object dateTimeAdapter, typeOrAdapter;
    /**
     * This is the offset adapter in kind 0, the value adapter in kind 1, and the declared type's
     * adapter otherwise.
     */
    public final TypeAdapter offsetAdapter;

    /**
     * Always builds a map adapter: keyAdapter becomes dateTimeAdapter, valueAdapter becomes
     * offsetAdapter, and the constructor becomes typeOrAdapter.
     */
    public TypeAdapterSwitch(MapAdapterFactory factory, TypeAdapterSwitch keyAdapter, TypeAdapterSwitch valueAdapter, TypeAdapterHolder constructor) {
        super();
        kind = 1;
        dateTimeAdapter = keyAdapter;
        offsetAdapter = valueAdapter;
        typeOrAdapter = constructor;
    }

    public TypeAdapterSwitch(Object dateTimeAdapter, TypeAdapter offsetAdapter, Object typeOrAdapter, int kind) {
        super();
        this.kind = kind;
        this.dateTimeAdapter = dateTimeAdapter;
        this.offsetAdapter = offsetAdapter;
        this.typeOrAdapter = typeOrAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, DecodeException {
        int kind = this.kind;
        LocalDateTime localDateTime = null;
        Object result = null;
        switch (kind) {
            case 0:
                // Token 9 is consumed by nextNull, so a JSON null yields a null ZonedDateTime.
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                ZoneOffset zoneOffset = null;
                ZoneId zoneId = null;
                // Members may arrive in any order and unknown names are skipped. A repeated name
                // overwrites the earlier value.
                while (reader.peek() != 4) {
                    switch (reader.nextName()) {
                        case "offset":
                            zoneOffset = (ZoneOffset) offsetAdapter.read(reader);
                            break;
                        case "zone":
                            Object obj = typeOrAdapter;
                            zoneId = (ZoneId) ((TypeAdapter) obj).read(reader);
                            break;
                        case "dateTime":
                            obj = dateTimeAdapter;
                            result = (LocalDateTime) ((TypeAdapterWrapper) obj).read(reader);
                            localDateTime = (LocalDateTime) result;
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // All three members are required and are checked after endObject. For example,
                // local 10:00 with offset +01:00 and zone UTC gives 09:00 in UTC.
                ValueChecks.requirePresent(localDateTime, "dateTime", reader);
                ValueChecks.requirePresent(zoneOffset, "offset", reader);
                ValueChecks.requirePresent(zoneId, "zone", reader);
                return ZonedDateTime.ofInstant(localDateTime, zoneOffset, zoneId);
            case 1:
                int token = reader.peek();
                if (token == 9) {
                    reader.nextNull();
                    return result;
                }
                Map map = (Map) ((TypeAdapterHolder) typeOrAdapter).create();
                // Token 1 means the map arrives as an array of two-element [key, value] arrays.
                // Otherwise an object with one member per entry is expected.
                if (token == 1) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginArray();
                        // Reads go through the inner offsetAdapter of each wrapping
                        // TypeAdapterSwitch, not through the wrapper's own read.
                        Object key = ((TypeAdapterSwitch) dateTimeAdapter).offsetAdapter.read(reader);
                        Object value = ((TypeAdapterSwitch) offsetAdapter).offsetAdapter.read(reader);
                        // A repeated key fails the whole read instead of replacing the earlier
                        // value: [[1,"a"],[1,"b"]] throws "duplicate key: 1".
                        if (map.containsKey(key)) {
                            throw new JsonParseException("duplicate key: ".concat(String.valueOf(key)));
                        }
                        map.put(key, value);
                        reader.endArray();
                    }
                    reader.endArray();
                    return map;
                }
                reader.beginObject();
                while (reader.hasNext()) {
                    AdLoader.instance.getClass();
                    // A value of 0 means nothing has been peeked yet, so doPeek fills it in before
                    // the name token is retyped.
                    int peeked = reader.peeked;
                    if (peeked == 0) {
                        peeked = reader.doPeek();
                    }
                    // the pending name is re-read as a value so the key adapter can parse it
                    if (peeked == 13) {
                        reader.peeked = 9;
                    } else if (peeked == 12) {
                        reader.peeked = 8;
                    } else if (peeked == 14) {
                        reader.peeked = 10;
                    } else {
                        // Anything other than a name token, such as a value where a name belongs,
                        // throws a syntax error.
                        throw reader.syntaxError("a name");
                    }
                    Object key = ((TypeAdapterSwitch) dateTimeAdapter).offsetAdapter.read(reader);
                    Object value = ((TypeAdapterSwitch) offsetAdapter).offsetAdapter.read(reader);
                    if (map.containsKey(key)) {
                        throw new JsonParseException("duplicate key: ".concat(String.valueOf(key)));
                    }
                    map.put(key, value);
                }
                reader.endObject();
                return map;
            default:
                // Reading needs no runtime type, so it always uses the declared adapter.
                return offsetAdapter.read(reader);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        int kind = this.kind;
        Object localDateTimeAdapter = dateTimeAdapter;
        Object zoneIdAdapter = typeOrAdapter;
        TypeAdapter offsetAdapter = this.offsetAdapter;
        Type type;
        Type runtimeType;
        TypeAdapter adapter;
        switch (kind) {
            case 0:
                ZonedDateTime zonedDateTime = (ZonedDateTime) obj;
                if (zonedDateTime == null) {
                    writer.nullValue();
                } else {
                    writer.beginObject();
                    writer.name("dateTime");
                    ((TypeAdapterWrapper) localDateTimeAdapter).write(writer, zonedDateTime.toLocalDateTime());
                    writer.name("offset");
                    offsetAdapter.write(writer, zonedDateTime.getOffset());
                    writer.name("zone");
                    ((TypeAdapter) zoneIdAdapter).write(writer, zonedDateTime.getZone());
                    writer.endObject();
                }
                return;
            case 1:
                Map map = (Map) obj;
                if (map == null) {
                    writer.nullValue();
                } else {
                    writer.beginObject();
                    // Keys are written with String.valueOf, not the key adapter, so a null key
                    // becomes the name "null". Values go through the value adapter's own write.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        writer.name(String.valueOf(entry.getKey()));
                        ((TypeAdapterSwitch) offsetAdapter).write(writer, entry.getValue());
                    }
                    writer.endObject();
                }
                return;
            default:
                type = (Type) zoneIdAdapter;
                // The runtime class replaces the declared type only for a non-null value whose
                // declared type is a plain Class or TypeVariable. A parameterized type keeps the
                // declared adapter.
                if (obj != null && ((type instanceof Class) || (type instanceof TypeVariable))) {
                    runtimeType = obj.getClass();
                } else {
                    runtimeType = type;
                }
                if (runtimeType != type) {
                    adapter = ((JsonMapper) localDateTimeAdapter).getAdapter(new TypeToken<>(runtimeType));
                    // A reflective FieldAdapterBase for the runtime type is used only if the
                    // declared adapter, once its delegates are unwrapped, is also reflective; any
                    // other runtime adapter always wins. For example, a declared Animal with a
                    // custom adapter and a Dog value with a reflective one keeps the Animal
                    // adapter.
                    if (adapter instanceof FieldAdapterBase) {
                        TypeAdapter delegate = offsetAdapter;
                        while (true) {
                            if (delegate instanceof DelegatingTypeAdapter) {
                                TypeAdapter next = ((DelegatingTypeAdapter) delegate).getDelegate();
                                // A delegate that returns itself ends the unwrapping, which
                                // prevents an endless loop.
                                if (next == delegate) {
                                    break;
                                }
                                delegate = next;
                            } else {
                                break;
                            }
                        }
                        if (delegate instanceof FieldAdapterBase) {
                            offsetAdapter = adapter;
                        }
                    } else {
                        offsetAdapter = adapter;
                    }
                }
                offsetAdapter.write(writer, obj);
                return;
        }
    }
}
