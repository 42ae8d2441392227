package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A snackbar action that opens the screen its intent names (kind 1: the app's system settings). */
public final class AppSettingsApplier implements View.OnClickListener {
    public final Activity activity;
    public final Intent intent;
    public final int kind;

    public AppSettingsApplier(Activity activity, Intent intent, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(intent);
    }
}
