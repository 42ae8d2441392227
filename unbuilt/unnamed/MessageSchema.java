/*
 * Contract for operations on message objects, which take messages as plain Object or as
 * ads_mobile_sdk.cu0. writeTo and mergeFrom declare IOException; the byte-array merge does not.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
   void writeTo(Object message, ads_mobile_sdk.w8 writer) throws IOException;

   void mergeFrom(Object message, go reader, ads_mobile_sdk.nl0 extensionRegistry) throws IOException;

   void setField(Object message, Object other);

   void mergeFromBytes(Object message, byte[] data, int position, int limit, sd registers);

   boolean isInitialized(Object message);

   ads_mobile_sdk.cu0 getDefaultInstance();

   int getSerializedSize(ads_mobile_sdk.cu0 message);

   boolean equalsMessage(ads_mobile_sdk.cu0 first, ads_mobile_sdk.cu0 second);

   void makeImmutable(Object message);

   int hashMessage(ads_mobile_sdk.cu0 message);
}
