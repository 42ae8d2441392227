/*
 * Click handler that copies a ServerInfoPanel host string through conenctServerCopyToClipboard.
 * Action 0 uses connectedServerHost; every other action value uses selectedServerHost.
 */
package unnamed;

import android.view.View;

public final class ServerHostClickListener implements View.OnClickListener {
   public final byte action;
   public final ServerInfoPanel panel;

   public ServerHostClickListener(ServerInfoPanel panel, byte action) {
      this.action = action;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      byte action = this.action;
      ServerInfoPanel panel = this.panel;

      switch(action) {
         case 0:
            String host = panel.connectedServerHost;
            // A host that was never set goes to vp0.N with its field name and is followed by a
            // throw, so nothing is copied.
            if (host == null) {
               vp0.N("connectedServerHost");
               throw null;
            }

            panel.conenctServerCopyToClipboard(host);
            break;
         default:
            host = panel.selectedServerHost;
            if (host == null) {
               vp0.N("selectedServerHost");
               throw null;
            }

            panel.conenctServerCopyToClipboard(host);
      }

   }
}
