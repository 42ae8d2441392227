/*
 * Resolves host names to addresses by racing DNS-over-HTTPS lookups against the system resolver,
 * backed by a two-level cache. resolve first validates the input and passes IP literals straight
 * to InetAddress. Otherwise it checks the in-memory map, then the SharedPreferences copy, and
 * calls resolveAll only when neither holds addresses. A successful lookup is written to both
 * caches with the same timestamp. An entry older than an hour is still returned while a background
 * refresh on the shared scope replaces it.
 */
package unnamed

import android.content.SharedPreferences
import java.net.InetAddress
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

object DohResolver {

    /**
     * Maps a trimmed host to its lookup time in milliseconds and its addresses; every read and
     * write here locks on the map itself.
     */
    val cache = LinkedHashMap<String, Pair<Long, List<InetAddress>>>()
    /**
     * The SupervisorJob keeps one failed background refresh from cancelling the others launched on
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val httpClient = OkHttpClient.Builder()
        .callTimeout(3, TimeUnit.SECONDS)
        .connectTimeout(3, TimeUnit.SECONDS)
        .build()

    // The fixed IPs let the DoH host be reached without asking the system resolver
    fun buildServer(url: String, vararg fallbackIps: String): DnsOverHttps {
        // Fallback entries that fail to parse are dropped rather than failing the whole server.
        val bootstrapHosts = fallbackIps.mapNotNull {
            try { InetAddress.getByName(it) } catch (e: Exception) { null }
        }
        return DnsOverHttps.Builder()
            .client(httpClient)
            .url(url.toHttpUrl())
            .bootstrapDnsHosts(bootstrapHosts)
            .build()
    }

    /**
     * There are five servers here; together with the system lookup, resolveAll races six of them.
     */
    val servers = listOf(
        buildServer("https://cloudflare-dns.com/dns-query", "1.1.1.1", "1.0.0.1"),
        buildServer("https://dns.google/dns-query", "8.8.8.8", "8.8.4.4"),
        buildServer("https://dns.yandex.ru/dns-query", "77.88.8.8", "77.88.8.1", "2a02:6b8::feed:0ff"),
        buildServer("https://dns.alidns.com/dns-query", "223.5.5.5", "223.6.6.6", "2400:3200::1"),
        buildServer("https://dns.quad9.net/dns-query", "9.9.9.9", "149.112.112.112")
    )

    // All resolvers race; the first non-empty answer wins, an empty list once every one has failed
    suspend fun resolveAll(host: String): List<InetAddress> {
        val result = CompletableDeferred<List<InetAddress>>()
        // Each call gets its own job, so cancelling it after the first answer stops only this
        // query's remaining lookups.
        val queryScope = CoroutineScope(Dispatchers.IO + Job())
        // The system resolver is counted too, so 5 + 1 = 6 outcomes must come in before an empty
        // answer is given.
        val total = servers.size + 1
        val completed = AtomicInteger(0)
        servers.forEach { server ->
            queryScope.launch {
                val found = try { server.lookup(host) } catch (e: Exception) { emptyList() }
                // A non-empty answer completes without counting. complete is ignored after the
                // first call, so later non-empty answers have no effect.
                if (found.isNotEmpty()) {
                    result.complete(found)
                } else if (completed.incrementAndGet() == total) {
                    result.complete(emptyList())
                }
            }
        }
        queryScope.launch {
            val found = try { InetAddress.getAllByName(host).toList() } catch (e: Exception) { emptyList() }
            if (found.isNotEmpty()) {
                result.complete(found)
            } else if (completed.incrementAndGet() == total) {
                result.complete(emptyList())
            }
        }
        val addresses = result.await()
        queryScope.cancel()
        return addresses
    }

    suspend fun resolve(host: String, prefs: SharedPreferences): List<InetAddress> {
        val clean = host.trim()
        // Returns an empty list for input that is blank, looks like a URL or path, exceeds 253
        // characters, or holds characters other than letters, digits, dot, underscore, colon and
        // hyphen.
        if (
            clean.isEmpty() ||
            clean.contains(" ") ||
            clean.contains("/") ||
            clean.contains("\\") ||
            clean.startsWith("http") ||
            clean.length > 253 ||
            !Pattern.compile("^[a-zA-Z0-9._:-]+$").matcher(clean).matches()
        ) return emptyList()

        // Dotted quads and anything containing a colon are treated as literals. They are resolved
        // on the IO dispatcher and never cached.
        if (Pattern.compile("^([0-9]{1,3}\\.){3}[0-9]{1,3}$").matcher(clean).matches() || clean.contains(":")) {
            return try {
                withContext(Dispatchers.IO) { InetAddress.getAllByName(clean).toList() }
            } catch (e: CancellationException) { throw e }
            catch (e: Exception) { emptyList() }
        }

        val now = System.currentTimeMillis()
        val entry = synchronized(cache) { cache[clean] }
        var cachedIps: List<InetAddress>? = entry?.second
        var cachedTime: Long = entry?.first ?: 0L

        // Falls back to the persisted copy, a comma-joined address list. Entries that fail to
        // parse are skipped, and a value where none parse leaves cachedIps null.
        if (cachedIps == null) {
            val stored = prefs.getString("dns_cache_$clean", null)
            cachedTime = prefs.getLong("dns_time_$clean", 0L)
            if (!stored.isNullOrEmpty()) {
                val ips = stored.split(",").mapNotNull {
                    try { InetAddress.getByName(it) } catch (e: CancellationException) { throw e }
                    catch (e: Exception) { null }
                }
                if (ips.isNotEmpty()) {
                    synchronized(cache) { cache[clean] = Pair(cachedTime, ips) }
                    cachedIps = ips
                }
            }
        }

        if (!cachedIps.isNullOrEmpty()) {
            // Stale entries are still served while a refresh runs in the background
            if (now - cachedTime > 60 * 60 * 1000L) {
                // Runs on the long-lived scope, so the caller returns without waiting. An empty
                // refresh result leaves the old entry in place.
                scope.launch {
                    try {
                        val fresh = resolveAll(clean)
                        if (fresh.isNotEmpty()) {
                            val ts = System.currentTimeMillis()
                            synchronized(cache) { cache[clean] = Pair(ts, fresh) }
                            prefs.edit().apply {
                                putString("dns_cache_$clean", fresh.joinToString(",") { it.hostAddress })
                                putLong("dns_time_$clean", ts)
                            }.apply()
                        }
                    } catch (e: CancellationException) { throw e }
                    catch (e: Exception) { }
                }
            }
            return cachedIps
        }

        val ips = try { resolveAll(clean) } catch (e: CancellationException) { throw e }
        catch (e: Exception) { return emptyList() }

        return try {
            // An empty result is returned but not cached, so the next call tries the lookup again.
            if (ips.isNotEmpty()) {
                val ts = System.currentTimeMillis()
                synchronized(cache) { cache[clean] = Pair(ts, ips) }
                prefs.edit().apply {
                    putString("dns_cache_$clean", ips.joinToString(",") { it.hostAddress })
                    putLong("dns_time_$clean", ts)
                }.apply()
            }
            ips
        } catch (e: CancellationException) { throw e }
        catch (e: Exception) { emptyList() }
    }
}
