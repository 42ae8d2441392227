package unnamed;

import com.cyvetor.tlstunnel.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the app store says about updates: kind 1 (on create, while "nup" is on) offers an available
 * update, kind 0 (on resume) takes an update already started back to the store's screen.
 */
public final class RemoteUpdateListener implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int kind;

    public RemoteUpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        int wanted = kind == 1 ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        int type = kind == 1 ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
        if (info.updateAvailability() == wanted && info.isUpdateTypeAllowed(type)) {
            AppUpdateManagerFactory.create(activity).startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(type));
        }
        return Unit.INSTANCE;
    }
}
