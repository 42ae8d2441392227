/*
 * At class load, builds one shared EncoderSet that maps seven classes, TypeRegistry among them, to
 * their encoder singletons. Entries go into a working map, which is copied into a new HashMap for
 * encoders. The second map only ever receives removals, so valueEncoders is copied from an empty
 * map.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
    /**
     * Assigned once in the static block and shared by all readers.
     */
    public static final EncoderSet registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap.put(TypeRegistry.class, TypeRegistryEncoder.INSTANCE);
        hashMap2.remove(TypeRegistry.class);
        hashMap.put(RequestPayload.class, RequestPayloadEncoder.INSTANCE);
        hashMap2.remove(RequestPayload.class);
        hashMap.put(ClientDetails.class, ClientDetailsEncoder.INSTANCE);
        hashMap2.remove(ClientDetails.class);
        hashMap.put(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
        hashMap2.remove(DeviceDetails.class);
        hashMap.put(EventEntry.class, EventEntryEncoder.INSTANCE);
        hashMap2.remove(EventEntry.class);
        hashMap.put(NetworkDetails.class, NetworkDetailsEncoder.INSTANCE);
        hashMap2.remove(NetworkDetails.class);
        hashMap.put(PrivacyContext.class, PrivacyContextEncoder.INSTANCE);
        hashMap2.remove(PrivacyContext.class);
        HashMap encoders = new HashMap(hashMap);
        HashMap valueEncoders = new HashMap(hashMap2);
        EncoderSet encoderSet = new EncoderSet();
        encoderSet.encoders = encoders;
        encoderSet.valueEncoders = valueEncoders;
        registry = encoderSet;
    }
}
