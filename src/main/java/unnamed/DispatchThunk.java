/*
 * Implements Kotlin's Function0 to defer a lookup: each instance stores an int kind and a target
 * object, and invoke switches on kind. It casts target to the screen, service or app type for that
 * kind and returns that context's default SharedPreferences. Fragment-style targets are first
 * asked for requireContext, while the rest are passed in directly as a Context. Kind 32 builds a
 * Play Core AppUpdateManager for the main activity instead. Each branch's cast assumes the caller
 * paired kind and target correctly, and a mismatch throws ClassCastException only when invoke
 * runs.
 */
package unnamed;

import androidx.preference.PreferenceManager;

import com.cyvetor.tlstunnel.App;
import com.cyvetor.tlstunnel.MainActivity;
import com.cyvetor.tlstunnel.services.serveraction.ServerAction;
import com.cyvetor.tlstunnel.services.ProMonitor;
import com.cyvetor.tlstunnel.ui.About;
import com.cyvetor.tlstunnel.ui.Home;
import com.cyvetor.tlstunnel.ui.Others;
import com.cyvetor.tlstunnel.ui.dialogs.Renew;
import com.cyvetor.tlstunnel.ui.imex.Importar;
import com.cyvetor.tlstunnel.ui.settings.TTSettings;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import kotlin.jvm.functions.Function0;

public final class DispatchThunk implements Function0 {
    /**
     * Selects the branch of invoke; for example, kind 10 expects a Home target.
     */
    public final int kind;
    /**
     * Its static type is Object, and each branch casts it to the type that kind expects.
     */
    public final Object target;

    /**
     * kind and target are fixed here; a kind with no branch gives null.
     */
    public DispatchThunk(int i, Object obj) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                // This branch and the other requireContext branches need the target to have a
                // context when invoke runs, because requireContext does not return null.
                return (Object) PreferenceManager.getDefaultSharedPreferences(((About) target).requireContext());
            case 1:
                // Here the target is itself the Context handed to PreferenceManager, with no
                // requireContext step.
                return (Object) PreferenceManager.getDefaultSharedPreferences((App) target);
            case 5:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((PortConfigDialog) target).requireContext());
            case 36:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((SshConfigDialog) target).requireContext());
            case 37:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((SshConfigDialogFragment) target).requireContext());
            case 24:
                return (Object) PreferenceManager.getDefaultSharedPreferences((ProMonitor) target);
            case 20:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((PayloadGenFragment) target).requireContext());
            case 26:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((ProxySettingsDialog) target).requireContext());
            case 10:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((Home) target).requireContext());
            case 12:
                return (Object) PreferenceManager.getDefaultSharedPreferences((Importar) target);
            case 27:
                return (Object) PreferenceManager.getDefaultSharedPreferences((Renew) target);
            case 19:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((Others) target).requireContext());
            case 25:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((ProVersionDialog) target).requireContext());
            case 33:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((ServerListFragment) target).requireContext());
            case 34:
                return (Object) PreferenceManager.getDefaultSharedPreferences(((TTSettings) target).requireContext());
            case 30:
                return (Object) PreferenceManager.getDefaultSharedPreferences((ServerAction) target);
            case 31:
                return (Object) PreferenceManager.getDefaultSharedPreferences((MainActivity) target);
            case 32:
                // This is the only kind that returns an update manager instead of preferences, and
                // it expects a MainActivity target, as kind 31 does.
                return (Object) AppUpdateManagerFactory.create((MainActivity) target);
        }
        return null;
    }
}
