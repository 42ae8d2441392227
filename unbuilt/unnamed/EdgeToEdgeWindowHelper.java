/*
 * When enabled, clears one window flag, adds another and adds system-UI flag 16; when disabled, it
 * only removes flag 16 and leaves both window flags as they are.
 */
package unnamed;

import android.view.Window;

public final class EdgeToEdgeWindowHelper extends EdgeToEdgeBase {

   @Override
   public final void setTranslucentStatus(boolean enabled) {
      if (enabled) {
         Window window = this.window;
         window.clearFlags(134217728);
         window.addFlags(Integer.MIN_VALUE);
         addSystemUiFlags(16);
         return;
      }
      removeSystemUiFlags(16);
   }

   public EdgeToEdgeWindowHelper(Window window, WindowCallback windowCallback) {
      super(window, windowCallback);
   }
}
