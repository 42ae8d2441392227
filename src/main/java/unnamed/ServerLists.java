package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.cyvetor.tlstunnel.R;

/**
 * The server lists: the one the app ships, or the one the last list update brought in this
 * process. Mode 3 is the premium list, 0 the free one, 2 the hosts that serve list updates.
 */
public final class ServerLists {
    public static String[] primaryServers;
    public static String[] otherServers;

    private ServerLists() {
    }

    public static String[] load(SharedPreferences prefs, Resources resources, int mode) {
        String[] updated = mode == 3 ? primaryServers : mode == 0 ? otherServers : null;
        return updated != null ? updated : resources.getStringArray(R.array.servidores);
    }
}
