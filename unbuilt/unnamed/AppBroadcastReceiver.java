/*
 * Routes a broadcast to one of several targets chosen by the kind given at construction: a reset
 * handler, a power, battery or storage listener, or a log screen. For the listener, the action
 * becomes a true or false state, with true for the good case such as power connected, battery okay
 * or storage ok. The target must have the type that kind expects, or onReceive throws
 * ClassCastException. Kinds other than 0, 1 and 4 ignore every broadcast.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.R;
import com.cyvetor.tlstunnel.services.ServicoVpn;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.Logs;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and fixes which type target must have.
     */
    public final byte kind;
    public final Object target;

    public AppBroadcastReceiver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        Object target = this.target;
        // Kinds other than 0, 1 and 4 match no case and the broadcast has no effect.
        switch (kind) {
            case 0:
                ResetHandler resetHandler = (ResetHandler) target;
                // The intent is not used; the handler is only told that a broadcast arrived.
                resetHandler.handleBroadcast();
                break;
            case 1:
                PowerStateListener listener = (PowerStateListener) target;
                // The listener's own type picks the action family: 0 for power and charging, 1 for
                // battery level, anything else for device storage.
                switch (listener.type) {
                    case 0:
                        String action = intent.getAction();
                        // A null action is ignored before anything is logged.
                        if (action != null) {
                            Logger.f().b(PowerTags.TAG, "Received ".concat(action));
                            switch (action) {
                                // Disconnect and discharging both report false, connect and
                                // charging both report true, and other actions leave the state
                                // alone.
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    listener.setState((Boolean) false);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    listener.setState((Boolean) false);
                                    break;
                                case "android.os.action.CHARGING":
                                    listener.setState((Boolean) true);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    listener.setState((Boolean) true);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 1:
                        if (intent.getAction() != null) {
                            Logger.f().b(BatteryTags.TAG, "Received " + intent.getAction());
                            String action3 = intent.getAction();
                            if (action3 != null) {
                                // The switch on the hash narrows the action to one candidate and
                                // equals then confirms it, so a different action with the same
                                // hash is ignored.
                                switch (action3.hashCode()) {
                                    case -1980154005:
                                        if (action3.equals("android.intent.action.BATTERY_OKAY")) {
                                            // Battery okay reports true and battery low reports
                                            // false; no other action changes the state.
                                            listener.setState((Boolean) true);
                                        }
                                        break;
                                    case 490310653:
                                        if (action3.equals("android.intent.action.BATTERY_LOW")) {
                                            listener.setState((Boolean) false);
                                        }
                                        break;
                                }
                            }
                        }
                        break;
                    default:
                        if (intent.getAction() != null) {
                            Logger.f().b(StorageTags.TAG, "Received " + intent.getAction());
                            String action4 = intent.getAction();
                            if (action4 != null) {
                                switch (action4.hashCode()) {
                                    case -1181163412:
                                        // Storage low reports false and storage ok reports true;
                                        // other actions are only logged.
                                        if (action4.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                            listener.setState((Boolean) false);
                                        }
                                        break;
                                    case -730838620:
                                        if (action4.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                            listener.setState((Boolean) true);
                                        }
                                        break;
                                }
                            }
                        }
                        break;
                }
                break;
            case 4:
                Logs logs = (Logs) target;
                // Only this branch checks for a null intent before reading its action.
                if (intent != null) {
                    String action7 = intent.getAction();
                    if (action7 != null) {
                        switch (action7.hashCode()) {
                            case -1422531869:
                                // "addLog" appends the string extra, "clearLog" resets the log,
                                // and any other action does nothing.
                                if (action7.equals("addLog")) {
                                    String stringExtra = intent.getStringExtra("");
                                    // A missing extra skips the append, so no null reaches
                                    // appendLog.
                                    if (stringExtra != null) {
                                        logs.appendLog(stringExtra);
                                    }
                                }
                                break;
                            case 790279607:
                                if (action7.equals("clearLog")) {
                                    logs.resetLog();
                                }
                                break;
                        }
                    }
                }
                break;
        }
    }

}
