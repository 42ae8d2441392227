/*
 * Builds the static registration objects for ChaCha20-Poly1305 keys once, at class load. These are
 * a binding of ChaChaKeyData to AeadPrimitive, a KeyCreator, and a serialization under the Tink
 * key type URL marked as symmetric key material. ChaChaSupport.register runs before the
 * serialization object is created.
 */
package unnamed;

public abstract class ChaChaKeyRegistration {
    public static final KeyPrimitiveBinding primitiveRegistration;
    public static final KeyCreator keyFactory;
    public static final KeyTypeSerialization chaChaSerialization;

    static {
        Class<ChaChaKeyData> cls = ChaChaKeyData.class;
        Class<AeadPrimitive> cls2 = AeadPrimitive.class;
        primitiveRegistration = new KeyPrimitiveBinding(cls, cls2, new Checks(29));
        keyFactory = new KeyCreator();
        ChaChaSupport.register();
        chaChaSerialization = new KeyTypeSerialization("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", cls2, KeyMaterialKind.SYMMETRIC);
    }
}
