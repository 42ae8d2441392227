/*
 * Protobuf lite message with a single int field, version_, numbered 1. A shared default instance
 * is registered when the class loads, parseFrom uses it as the prototype, and h answers the
 * runtime's method codes: code 0 gives byte 1, 2 the field layout, 3 a new instance, 4 a
 * MessageCopy of the default, 5 the default itself and 6 the lazily built parser. Any other code
 * ends in throw null, which raises NullPointerException.
 */
package unnamed;

public final class VersionMessage extends GeneratedMessageLite {
   public static final int VERSION_FIELD_NUMBER = 1;
   private static final VersionMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private int version_;

   static {
      VersionMessage instance = new VersionMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, instance);
   }

   public static VersionMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static VersionMessage parseFrom(yl input, ExtensionRegistryLite registry) {
      return (VersionMessage)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
   }

   @Override
   public final Object h(int method) {
      int code = MethodCodes.methodCode(method);
      if (code != 0) {
         if (code != 2) {
            if (code != 3) {
               if (code != 4) {
                  if (code != 5) {
                     if (code == 6) {
                        Parser parser = PARSER;
                        if (parser == null) {
                           // Lazily create the shared parser once
                           synchronized (VersionMessage.class) {
                              // PARSER is volatile, so the unlocked read above is sound; reading
                              // it again under the lock keeps two racing threads from each
                              // building an ml0.
                              parser = PARSER;
                              if (parser == null) {
                                 parser = new ml0();
                                 PARSER = parser;
                              }
                           }
                        }
                        return parser;
                     } else {
                        throw null;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageCopy(DEFAULT_INSTANCE, 4);
               }
            } else {
               return new VersionMessage();
            }
         } else {
            Object[] fields = new Object[]{"version_"};
            VersionMessage instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", fields);
         }
      } else {
         return (byte) 1;
      }
   }

   /**
    * Returns 0 when the field was never set, since version_ starts at the int default.
    */
   public final int getVersion() {
      return this.version_;
   }
}
