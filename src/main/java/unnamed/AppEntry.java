package unnamed;

import android.content.pm.ApplicationInfo;

/** An app that uses the network, and whether the app filter has it chosen. */
public final class AppEntry {
    public final ApplicationInfo applicationInfo;
    public boolean checked;

    public AppEntry(ApplicationInfo applicationInfo, boolean checked) {
        this.applicationInfo = applicationInfo;
        this.checked = checked;
    }
}
