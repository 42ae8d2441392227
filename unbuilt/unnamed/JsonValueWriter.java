/*
 * Streams Java values as JSON through an Android JsonWriter that wraps the given BufferedWriter.
 * encode chooses a form by type in this order: null, numbers, arrays (byte arrays as one Base64
 * string), collections, String-keyed maps, then encoders found by exact runtime class in
 * objectEncoders and valueEncoders, then enums by name, and finally the fallback encoder. Object
 * encoders receive this instance as their context and call the add methods, which write names and
 * values inside the object that encode has opened. Value encoders write a bare value through
 * add(String) or add(boolean). ignoreNullValues decides whether null fields are left out or
 * written as JSON null.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
   public final Map objectEncoders;
   public final Map valueEncoders;
   public final ObjectEncoder fallbackEncoder;
   public final JsonWriter writer;
   // When set, fields whose value is null are left out of the output
   public final boolean ignoreNullValues;
   /**
    * Set to true in the constructor and final, so ensureActive returns at once for every instance
    * built here.
    */
   public final boolean active;

   public JsonValueWriter(BufferedWriter bufferedWriter, HashMap objectEncoders, HashMap valueEncoders, DefaultObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
      this.active = true;
      this.writer = new JsonWriter(bufferedWriter);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNullValues = ignoreNullValues;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
      String name = field.name;
      this.ensureActive();
      this.writer.name(name);
      this.ensureActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
      String name = field.name;
      this.encodeField(value, name);
      return this;
   }

   @Override
   public final ValueEncoderContext add(String value) throws IOException {
      this.ensureActive();
      this.writer.value(value);
      return this;
   }

   @Override
   public final ValueEncoderContext add(boolean value) throws IOException {
      this.ensureActive();
      this.writer.value(value);
      return this;
   }

   /**
    * Writes the name and then the value. With ignoreNullValues set, a null value skips the name as
    * well, so the key is missing from the output; otherwise the name is followed by JSON null.
    * Example: the map {a=null, b=1} becomes {"b":1} when the flag is set and {"a":null,"b":1} when
    * it is not.
    */
   public final JsonValueWriter encodeField(Object value, String name) throws IOException {
      if (this.ignoreNullValues) {
         if (value == null) {
            return this;
         }
         this.ensureActive();
         this.writer.name(name);
         this.encode(value);
         return this;
      }
      this.ensureActive();
      this.writer.name(name);
      if (value == null) {
         this.writer.nullValue();
         return this;
      }
      this.encode(value);
      return this;
   }

   public final JsonValueWriter encode(Object value) throws IOException {
      if (value == null) {
         this.writer.nullValue();
         return this;
      } else if (value instanceof Number) {
         this.writer.value((Number) value);
         return this;
      } else {
         if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
               byte[] bytes = (byte[]) value;
               this.ensureActive();
               // A byte array becomes one Base64 string, not a JSON array of numbers.
               this.writer.value(Base64.encodeToString(bytes, 2));
               return this;
            }

            // Every other array becomes a JSON array. Primitive elements are written one by one,
            // while Number[] and Object[] elements go back through encode, so a null element is
            // written as JSON null whatever ignoreNullValues says.
            this.writer.beginArray();
            if (value instanceof int[]) {
               int[] ints = (int[]) value;
               for (int i = 0; i < ints.length; ++i) {
                  this.writer.value(ints[i]);
               }
            } else if (value instanceof long[]) {
               long[] longs = (long[]) value;
               for (int i = 0; i < longs.length; ++i) {
                  this.ensureActive();
                  this.writer.value(longs[i]);
               }
            } else if (value instanceof double[]) {
               double[] doubles = (double[]) value;
               for (int i = 0; i < doubles.length; ++i) {
                  this.writer.value(doubles[i]);
               }
            } else if (value instanceof boolean[]) {
               boolean[] booleans = (boolean[]) value;
               for (int i = 0; i < booleans.length; ++i) {
                  this.writer.value(booleans[i]);
               }
            } else if (value instanceof Number[]) {
               Number[] numbers = (Number[]) value;
               for (int i = 0; i < numbers.length; ++i) {
                  this.encode(numbers[i]);
               }
            } else {
               Object[] objects = (Object[]) value;
               for (int i = 0; i < objects.length; ++i) {
                  this.encode(objects[i]);
               }
            }

            this.writer.endArray();
            return this;
         } else if (value instanceof Collection) {
            Collection collection = (Collection) value;
            this.writer.beginArray();
            for (Object element : collection) {
               this.encode(element);
            }
            this.writer.endArray();
            return this;
         } else if (value instanceof Map) {
            Map map = (Map) value;
            this.writer.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               Object key = entry.getKey();

               try {
                  // Keys must be Strings. Any other key type fails this cast, and the failure is
                  // rethrown as an EncodingException that names the key and its class.
                  String name = (String) key;
                  this.encodeField(entry.getValue(), name);
               } catch (ClassCastException e) {
                  String message = String.format(
                     "Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()
                  );
                  throw new EncodingException(
                     message, e
                  );
               }
            }

            this.writer.endObject();
            return this;
         } else {
            // The lookup uses the exact runtime class, so a subclass of a registered type does not
            // match and falls through to the next step.
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            ValueEncoder valueEncoder;
            if (objectEncoder != null) {
               // Object encoders write only the fields, so the surrounding braces are opened and
               // closed here.
               this.writer.beginObject();
               objectEncoder.encode(value, this);
               this.writer.endObject();
               return this;
            } else {
               valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
               if (valueEncoder != null) {
                  valueEncoder.encode(value, this);
                  return this;
               } else if (value instanceof Enum) {
                  Enum enumValue = (Enum) value;
                  this.add(enumValue.name());
                  return this;
               } else {
                  // Any value matched by none of the steps above goes to the fallback encoder,
                  // inside its own JSON object.
                  this.writer.beginObject();
                  this.fallbackEncoder.encode(value, this);
                  this.writer.endObject();
                  return this;
               }
            }
         }
      }
   }

   public final void ensureActive() {
      if (this.active) {
         return;
      }
      StateChecks.fail("Parent context used since this context was created. Cannot use this context anymore.");
   }
}
