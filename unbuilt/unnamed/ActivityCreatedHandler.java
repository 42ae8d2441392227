/*
 * Lifecycle callback that calls ReportInjector.injectIfNeeded with each activity as it is created.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedHandler extends ActivityLifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int i = ReportSupport.mode;
        ReportInjector.injectIfNeeded(activity);
    }
}
