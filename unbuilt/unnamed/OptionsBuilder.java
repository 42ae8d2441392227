/*
 * Wraps a builder from the ads SDK, setting boolean options on the message it holds.
 */
package unnamed;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.ku0;
import ads_mobile_sdk.pp;

import java.util.Collections;
import java.util.Map;

public final class OptionsBuilder extends iu0 {

   public final void setFlagFour(boolean value) {
      // Called before the message is read and changed, by both setters.
      super.b$1();
      pp message = (pp)this.b;
      // Sets bit value 4 on the integer read from the message and writes it back before storing
      // the value; setFlagTwo does the same with 2.
      int flags = pp.c(message) | 4;
      pp.f(message, flags);
      pp.g(message, value);

   }


   public final void setFlagTwo(boolean value) {
      super.b$1();
      pp message = (pp)this.b;
      int flags = pp.c(message) | 2;
      pp.f(message, flags);
      pp.h(message, value);

   }

   public final Map getUnmodifiableMap() {
      // The caller gets a read-only view, so changes must go through the builder.
      Map inner = Collections.unmodifiableMap(pp.d((pp)this.b));
      return Collections.unmodifiableMap(inner);
   }

   public OptionsBuilder(ku0 origin) {
      super(origin);
   }
}
