/*
 * Builds the server list for the fragment away from the main thread and then shows it on the main
 * dispatcher. Kinds other than 1 only re-run the loader as kind 1 on the default dispatcher. Each
 * raw entry becomes a ServerItem with a flag, a country code, a description, a selection state and
 * a connection state.
 */
package unnamed

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServerListLoader(val kind: Int, val host: ServerListFragment) {

    // Kind 1 builds the server list; any other kind first switches to the default dispatcher.
    suspend fun run(): Unit = if (kind == 0) {
        withContext(Dispatchers.Default) { ServerListLoader(1, host).run() }
    } else if (kind == 1) {
        val chunks = ServerLists.load(host.getPreferences(), host.getResources(),
                if (host.isPremium) 3 else 0)
        val servers = chunks.copyOfRange(1, chunks.size)
        // The stored preference is one-based, so subtracting 1 gives a list index; the default 0
        // gives -1, which matches no entry.
        val s = host.getPreferences().getInt("server", 0) - 1
        val items = servers.map { raw ->
            val cc = raw.take(2).lowercase(Locale.ROOT)
            val flag = CountryFlags.findFlag(cc)
            val country = raw.split('.')[0].uppercase(Locale.ROOT)
            val description = host.getString(flag.fullname)
            // An entry is selected when its position matches and the "psrvslctd" flag equals
            // isPremium; indexOf gives the first match, so only the first of duplicate entries can
            // be selected.
            val selected = (s == servers.indexOf(raw) && host.isPremium &&
                    host.getPreferences().getBoolean("psrvslctd", false)) ||
                    (s == servers.indexOf(raw) && !host.isPremium &&
                            !host.getPreferences().getBoolean("psrvslctd", false))
            val premium = VpnEnvironment.connectedPrimary && VpnEnvironment.connectedHost == raw &&
                    VpnEnvironment.mode == 3

            ServerItem(flag.flagId, raw, country, description, selected, premium)
        }
        withContext(Dispatchers.Main) { host.showServers(items) }
    } else {
        withContext(Dispatchers.Default) { ServerListLoader(1, host).run() }
    }
}
