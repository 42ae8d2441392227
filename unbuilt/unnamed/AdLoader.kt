/*
 * Bundles stateless callback implementations and static helpers on one class, so any single
 * instance can stand in for whichever interface a caller needs. No method reads or writes shared
 * instance state; the only mutable state is the companion's volatile instance slot. Data flows
 * straight through each method: byte ranges are copied, protocol lists become length-prefixed
 * bytes, and a suspend runner executes collected steps while keeping the first failure. The two ad
 * loaders each build a chain of ads_mobile_sdk objects from the request params and listener, then
 * hand the final object to getValue.a as their last step.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.android.gms.internal.consent_sdk.zzqp

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.Protocol
import okio.Buffer

public class AdLoader(

) : ByteRangeCopier, ResetListener, zzqp, AdLoadListener, EventSink, KeyFactorySource, ExecutorProvider {

    /**
     * Returns a fresh array of length i1 holding bs[i] through bs[i+i1-1]; for bs of size 10, i=2
     * and i1=3 it yields bytes 2, 3 and 4. A negative i1 throws NegativeArraySizeException, and a
     * range that starts below zero or runs past bs throws IndexOutOfBoundsException from
     * arraycopy.
     */
    override fun copyRange(bs: ByteArray, i: Int, i1: Int): ByteArray {
        // Create a new byte array with the specified length
        val result = ByteArray(i1)
        // Copy the range from the original array
        System.arraycopy(bs, i, result, 0, i1)
        return result
    }

    /**
     * Does nothing when a reset is reported; the class has no fields to clear.
     */
    override fun onReset() : Unit {
        return
    }

    override fun onEvent(i: Int, some: Any?) : Unit {
        val i = i
        val item = `some`
        when {
            // Codes 6, 7 and 8 cast the payload to Throwable?, so a non-null payload of any other
            // type throws ClassCastException here; apart from that cast, every code returns
            // without effect.
            i == 6 || i == 7 || i == 8 -> {
                val i = i
                val item = `item` as Throwable?
                return
            }
            else -> {
                return
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyFactory(s: String?, provider: Provider?): Any {
        val s = s
        val provider = `provider`
        // A null provider makes the lookup use the highest-priority installed provider that
        // supports algorithm s; either branch throws NoSuchAlgorithmException when none supports
        // it.
        return if (provider == null)
            KeyFactory.getInstance(s)
        else KeyFactory.getInstance(s, provider)
    }

    override fun getExecutor(container: DependencyContainer): Any {
        val k = container
        // Looks up the Executor registered under the BackgroundQualifier-qualified Executor key
        // and wraps it as a CoroutineDispatcher, so coroutines dispatched on the result run on
        // that executor; a value that is not an Executor fails the cast with ClassCastException.
        val otherContinuation =
            (k.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        return `otherContinuation`
    }

    public suspend fun invokeAllSafely(kFunction2s: List<Any?>, u: DataUpdater): Any? {
        val kFunction2s = kFunction2s
        val u = u
        val mutableList = ArrayList<suspend () -> Any?>()
        // The step receives the input list and the still-empty mutable list; blocks run only after
        // u.update returns, so whatever mutableList holds at that point runs, in insertion order.
        val ek = MigrationStep(kFunction2s, mutableList, null, 0)
        u.update(ek)
        // Run every collected step; the first failure is rethrown with later ones suppressed
        var prog = null as Throwable?
        for (c in mutableList) {
            // Throwable is caught, CancellationException included, so every remaining block still
            // runs; with three blocks where the first and third fail, the first's exception is
            // thrown carrying the third's as suppressed.
            try {
                c()
            } catch (e: Throwable) {
                if (prog == null) {
                    prog = e
                } else {
                    prog.addSuppressed(e)
                }
            }
        }
        if (prog != null)
            throw prog
        // With no blocks, or no failures, the result is Unit.
        return Unit
    }

    public companion object {
        /**
         * Fourteen separate instances; since the class has no fields, they behave identically.
         */
        @JvmField
        public val singletonA = AdLoader()

        @JvmField
        public val singletonB = AdLoader()

        @JvmField
        public val singletonC = AdLoader()

        @JvmField
        public val singletonD = AdLoader()

        @JvmField
        public val singletonE = AdLoader()

        @JvmField
        public val singletonF = AdLoader()

        @JvmField
        public val singletonG = AdLoader()

        @JvmField
        public val singletonH = AdLoader()

        @JvmField
        public val singletonI = AdLoader()

        @JvmField
        public val singletonJ = AdLoader()

        @JvmField
        public val singletonK = AdLoader()

        @JvmField
        public val singletonL = AdLoader()

        @JvmField
        public val singletonM = AdLoader()

        @JvmField
        public val singletonN = AdLoader()

        @Volatile
        @JvmField
        public var instance: AdLoader? = null

        @JvmStatic
        public fun toProtocolNames(list: List<Protocol>): List<String> {
            val list = `list`
            // HTTP/1.0 is dropped and the rest become their identifiers through Protocol.toString,
            // so [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
            val foo = `list`.filter({ it -> (it != Protocol.`HTTP_1_0`) }).map({ it -> `it`.toString() })
            return `foo`
        }

        @JvmStatic
        public fun encodeProtocols(list: List<Protocol>): ByteArray {
            val buffer = Buffer()
            val list = `list`
            val strings = toProtocolNames(`list`)
            // Each name is written as one length byte followed by its UTF-8 bytes; ["http/1.1",
            // "h2"] becomes 0x08 http/1.1 0x02 h2, 12 bytes in total. The length is the char
            // count, which matches the byte count only for ASCII names, and writeByte keeps only
            // the low 8 bits.
            for (str in `strings`) {
                buffer.writeByte(`str`.length)
                buffer.writeUtf8(`str`)
            }
            // Reading the full size drains the buffer into the returned array.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        public fun createSession(
            context: EntryContext?,
            destination: Destination,
            bundle: Bundle?,
            state: LifecycleState,
            storeProvider: StoreProvider?
        ): BackStackEntry {
            // Each call draws a fresh random UUID string as the entry id, so repeated calls with
            // identical arguments still give entries with distinct ids; the last argument is
            // always null.
            val uuid = UUID.randomUUID()
            val toString = `uuid`.toString()
            return BackStackEntry(`context`, `destination`, bundle, `state`, `storeProvider`, `toString`, null)
        }

        @JvmStatic
        public fun isDalvik(): Boolean {
            // Android runtimes, ART included, report Dalvik as java.vm.name; a missing property
            // yields null and therefore false.
            val property = System.getProperty("java.vm.name")
            return `property` == "Dalvik"
        }

        @JvmStatic
        public fun loadInterstitial(m: AdRequestParams, k: AdLoadListener): Unit {
            val m = `m`
            val k = `k`
            // The ads_mobile_sdk.ru0.a() result is cast to sb0 twice: once for its T2 value, read
            // with get() and cast to rf1, and once for its c value, whose fields feed the chain
            // built below.
            val invoke = (ads_mobile_sdk.ru0.a() as ads_mobile_sdk.sb0)
            val getValue = `invoke`.`T2`.get() as ads_mobile_sdk.rf1
            val analyticsEventsManager = ((ads_mobile_sdk.ru0.a() as ads_mobile_sdk.sb0).`c`)
            // INTERSTITIAL here, against REWARDED in loadRewarded, is the format value that
            // separates the two chains.
            val jpRewarded = ads_mobile_sdk.av2.`INTERSTITIAL`
            val requestInstance = ads_mobile_sdk.ob1.`a`(`m`)
            val optional = OptionalHolder.EMPTY
            val paidEventReporter = ads_mobile_sdk.a3(`optional`, `optional`, `optional`)
            val provider = ads_mobile_sdk.nj0(`paidEventReporter`)
            val arrayList = analyticsEventsManager.`v0`
            val fireBaseAnalyticsListObserver = ads_mobile_sdk.b(`arrayList`, 28)
            val signal = ads_mobile_sdk.nj0(`fireBaseAnalyticsListObserver`)
            val adFormat = ads_mobile_sdk.ob1.`a`(`jpRewarded`)
            val isExceptionReported = ads_mobile_sdk.ob1.`a`(false)
            val uniqueTransactionCode = ads_mobile_sdk.ob1.`a`(`m`)
            val getValue2 = ads_mobile_sdk.n90(`uniqueTransactionCode`)
            val adUnitId = ads_mobile_sdk.ob1.`a`(false)
            val applicationManager = analyticsEventsManager.`g1`
            val fireBaseTrackerProvider = analyticsEventsManager.`h`
            val np = ads_mobile_sdk.np(`applicationManager`, `adFormat`, `getValue2`, `signal`, `adUnitId`, `fireBaseTrackerProvider`)
            val provider2 = ads_mobile_sdk.nj0(`np`)
            val artificalTypesValue = SharedFactories.defaultFactory
            val provider3 = ads_mobile_sdk.nj0(`artificalTypesValue`)
            val thread = analyticsEventsManager.`u`
            val dw = ads_mobile_sdk.dw(`thread`, `provider3`, 1)
            val signal2 = ads_mobile_sdk.nj0(`dw`)
            val adContentTypeProvider = analyticsEventsManager.`a3`
            val productSpecsProvider = analyticsEventsManager.`t`
            val loaderParams = analyticsEventsManager.`G`
            val fireBaseTracker = analyticsEventsManager.`d`
            val dispatcherProvider = analyticsEventsManager.`d3`
            // Unlike loadRewarded, the request params m wrapped by ob1.a go in as the third
            // argument and d3 follows provider2; the resolved value is cast to jp2, and the wg
            // call passes 3 where loadRewarded passes 1.
            val gq = ads_mobile_sdk.gq2(`adContentTypeProvider`, `thread`, `requestInstance`, `provider`, `productSpecsProvider`, `loaderParams`, `signal`, `adFormat`, `fireBaseTracker`, `isExceptionReported`, `provider2`, `dispatcherProvider`, `signal2`)
            val provider4 = (ads_mobile_sdk.nj0(`gq`))
            val resolve = `provider4`.get()
            val `jp` = ((`resolve` as ads_mobile_sdk.jp2))
            val invoke2 = ads_mobile_sdk.wg(`jp`, `k`, null, 3)
            // The assembled value reaches getValue.a only after every dependency above has been
            // built, with k carried inside it.
            `getValue`.a(`invoke2`)
            return
        }

        @JvmStatic
        public fun loadRewarded(m: AdRequestParams, k: AdLoadListener): Unit {
            val m = `m`
            val k = `k`
            val invoke = (ads_mobile_sdk.ru0.a() as ads_mobile_sdk.sb0)
            val getValue = `invoke`.`T2`.get() as ads_mobile_sdk.rf1
            val analyticsEventsManager = ((ads_mobile_sdk.ru0.a() as ads_mobile_sdk.sb0).`c`)
            val jpRewarded = ads_mobile_sdk.av2.`REWARDED`
            val optional = OptionalHolder.EMPTY
            val paidEventReporter = ads_mobile_sdk.a3(`optional`, `optional`, `optional`)
            val provider = ads_mobile_sdk.nj0(`paidEventReporter`)
            val arrayList = analyticsEventsManager.`v0`
            val fireBaseAnalyticsListObserver = ads_mobile_sdk.b(`arrayList`, 28)
            val signal = ads_mobile_sdk.nj0(`fireBaseAnalyticsListObserver`)
            val adFormat = ads_mobile_sdk.ob1.`a`(`jpRewarded`)
            val isExceptionReported = ads_mobile_sdk.ob1.`a`(false)
            val uniqueTransactionCode = ads_mobile_sdk.ob1.`a`(`m`)
            val getValue2 = ads_mobile_sdk.n90(`uniqueTransactionCode`)
            val adUnitId = ads_mobile_sdk.ob1.`a`(false)
            val applicationManager = analyticsEventsManager.`g1`
            val fireBaseTrackerProvider = analyticsEventsManager.`h`
            val np = ads_mobile_sdk.np(`applicationManager`, `adFormat`, `getValue2`, `signal`, `adUnitId`, `fireBaseTrackerProvider`)
            val provider2 = ads_mobile_sdk.nj0(`np`)
            val uniqueStatus = ads_mobile_sdk.ob1.`a`(`m`)
            val artificalTypesValue = SharedFactories.defaultFactory
            val provider3 = ads_mobile_sdk.nj0(`artificalTypesValue`)
            val thread = analyticsEventsManager.`u`
            val dw = ads_mobile_sdk.dw(`thread`, `provider3`, 1)
            val signal2 = ads_mobile_sdk.nj0(`dw`)
            val adContentTypeProvider = analyticsEventsManager.`a3`
            val productSpecsProvider = analyticsEventsManager.`t`
            val loaderParams = analyticsEventsManager.`G`
            val fireBaseTracker = analyticsEventsManager.`d`
            val jpInterstitial = analyticsEventsManager.`f3`
            // Compared with loadInterstitial, this gq2 call takes uniqueStatus and f3 in place of
            // the request wrapper and d3, and ends with an extra 0; the resolved value is cast to
            // fq2.
            val gq2 = ads_mobile_sdk.gq2(`adContentTypeProvider`, `thread`, `provider`, `productSpecsProvider`, `loaderParams`, `signal`, `adFormat`, `fireBaseTracker`, `isExceptionReported`, `provider2`, `uniqueStatus`, `jpInterstitial`, `signal2`, 0)
            val provider4 = ads_mobile_sdk.nj0(`gq2`)
            val resolve = `provider4`.get()
            val fq = ((`resolve` as ads_mobile_sdk.fq2))
            val invoke2 = ads_mobile_sdk.wg(`fq`, `k`, null, 1)
            `getValue`.a(`invoke2`)
            return
        }
    }
}
