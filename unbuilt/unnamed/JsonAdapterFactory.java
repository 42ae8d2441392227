/*
 * Looks up an AdapterAnnotation on a type's raw class and builds the adapter that the annotation
 * names. createAdapter constructs the named class through ObjectConstructors and then branches. A
 * ValueAdapter is used directly, and an AdapterFactory is asked for an adapter, optionally shared
 * per raw type through adapterCache. A SerializerOrDeserializer is wrapped in DelegateTypeAdapter,
 * and anything else throws IllegalArgumentException. Null-safe wrapping is applied last, unless
 * the delegate already received that flag.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonAdapterFactory implements AdapterFactory {
    public static final AdapterMarker defaultMarker = new AdapterMarker(0);
    public static final AdapterMarker fallbackMarker = new AdapterMarker(0);
    /**
     * Maps each raw class to the first factory stored for it; putIfAbsent makes a racing second
     * instance give way to the stored one.
     */
    public final ConcurrentHashMap adapterCache;
    public final ObjectConstructors gson;

    public JsonAdapterFactory(ObjectConstructors gson) {
        this.gson = gson;
        this.adapterCache = new ConcurrentHashMap();
    }

    @Override
    public final ValueAdapter create(SerializationContext context, TypeKey typeKey) {
        AdapterAnnotation annotation = (AdapterAnnotation) typeKey.rawType.getAnnotation(AdapterAnnotation.class);
        // A null result means this factory does not handle the type.
        return annotation == null ? null : this.createAdapter(this.gson, context, typeKey, annotation, true);
    }

    public final ValueAdapter createAdapter(ObjectConstructors constructors, SerializationContext context, TypeKey typeKey, AdapterAnnotation annotation, boolean cacheFactory) {
        Object instance = constructors.getConstructor(new TypeKey(annotation.value()), true).construct();
        boolean nullSafe = annotation.nullSafe();
        ValueAdapter adapter;
        if (instance instanceof ValueAdapter) {
            adapter = (ValueAdapter) instance;
        } else if (instance instanceof AdapterFactory) {
            AdapterFactory factory = (AdapterFactory) instance;
            if (cacheFactory) {
                AdapterFactory existing = (AdapterFactory) this.adapterCache.putIfAbsent(typeKey.rawType, factory);
                if (existing != null) {
                    factory = existing;
                }
            }

            adapter = factory.create(context, typeKey);
        } else {
            boolean isTreeAdapter = instance instanceof SerializerOrDeserializer;
            if (!isTreeAdapter) {
                throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + MathUtil.describe(typeKey.type) + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            }

            SerializerOrDeserializer treeAdapter = isTreeAdapter ? (SerializerOrDeserializer) instance : null;
            // Calls coming through create pass cacheFactory true and get defaultMarker. Other
            // calls get fallbackMarker, a separate instance built the same way.
            AdapterMarker marker = cacheFactory ? defaultMarker : fallbackMarker;
            adapter = new DelegateTypeAdapter(treeAdapter, context, typeKey, marker, nullSafe);
            // The flag went into DelegateTypeAdapter, so it is cleared to keep the wrap below from
            // applying a second time.
            nullSafe = false;
        }

        // A factory may return null for the type; null is then returned unwrapped.
        if (adapter != null && nullSafe) {
            adapter = adapter.nullSafe();
        }

        return adapter;
    }
}
