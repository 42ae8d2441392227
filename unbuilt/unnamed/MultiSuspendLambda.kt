/*
 * Runs one of thirty suspend lambda bodies chosen by kind, each a small state machine that is
 * entered once to start its work and entered again when a suspended call resumes. create and
 * invoke build a fresh instance for each call, copy receiver, and either copy invoked or fill it
 * from the call's first argument; invokeSuspend then runs the body. Each body reads its inputs
 * from invoked and receiver and sets resumed before its suspending call. It returns
 * lw.COROUTINE_SUSPENDED when that call suspends, and on the next entry resumed sends it past the
 * call. The bodies cover flow collection, a periodic notification refresh, a DNS cache write, and
 * ad and web profile tasks.
 */
package unnamed

import ads_mobile_sdk.bs3
import ads_mobile_sdk.jr3
import ads_mobile_sdk.zi3

import android.app.NotificationManager
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest

import androidx.webkit.Profile

import com.google.android.gms.ads.rewarded.RewardItem
import com.cyvetor.tlstunnel.services.ServicoVpn

import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import org.chromium.net.UrlResponseInfo

/**
 * Several suspend lambda bodies merged into one class; [kind] selects the body,
 * [invoked] and [receiver] hold its captured values.
 */
class MultiSuspendLambda : v12, di0<Any?, Any?, Any?> {
    /**
     * False on the first entry into invokeSuspend and set to true just before each body's
     * suspending call, so a later entry skips to the code after that call. A fresh instance from
     * create or invoke always starts with it false.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Picks the body in create, invoke and invokeSuspend. Values 0 to 28 select their own
     * branches, and create and invoke turn any other value into 29, which runs the profile body in
     * the else branch.
     */
    @JvmField
    val kind: Byte

    /**
     * Mutable because create fills it from the call argument for some kinds, and the kind 8 and
     * kind 29 bodies write it again before suspending so it is still there on resumption. The
     * two-argument constructor leaves it null.
     */
    @JvmField
    var invoked: Any? = null

    /**
     * Fixed for the instance's life; each body casts it to the type it needs, so a kind paired
     * with a receiver of another type fails with ClassCastException.
     */
    @JvmField
    val receiver: Any?

    constructor(invoked: Any?, receiver: Any?, completion: lv<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.invoked = invoked
        this.receiver = receiver
    }

    /**
     * Used when invoked is filled later: create sets it from the call argument, and kind 29 fills
     * it itself before suspending.
     */
    constructor(receiver: Any?, completion: lv<Any?>?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Builds a new instance for one run. Kinds 0, 1, 2, 5, 8, 9, 11, 13 and 28 take value as
     * invoked; other kinds from 3 to 27 copy this instance's invoked and ignore value; anything
     * else becomes kind 29. For example, with kind 5 create(c, x) gives invoked x, while with kind
     * 6 it keeps the old invoked and drops x.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: lv<*>?, value: Any?): lv<y82> {
        val parent = completion as lv<Any?>?
        return when (kind.toInt()) {
            0, 1, 2, 5, 8, 9, 11, 13, 28 -> {
                val lambda = MultiSuspendLambda(receiver, parent, kind)
                lambda.invoked = value
                lambda
            }
            in 3..27 -> MultiSuspendLambda(invoked, receiver, parent, kind)
            else -> MultiSuspendLambda(receiver, parent, 29.toByte())
        }
    }

    /**
     * Starts a run with p2 as the completion and y82.a as the first result. Kinds 0 to 13, 18, 20
     * and 28 go through create, so p1 reaches invoked only for the kinds create assigns it to; 14
     * to 27 and 29 build the copy directly and ignore p1. Kinds 17 and 19 discard the body's
     * return and always report lw.COROUTINE_SUSPENDED, since their bodies end by throwing zq()
     * rather than returning a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = y82.a
        val completion = p2 as lv<Any?>?
        return when (kind.toInt()) {
            in 0..13, 18, 20, 28 -> (create(completion, p1) as MultiSuspendLambda).invokeSuspend(unit)
            17, 19 -> {
                MultiSuspendLambda(invoked, receiver, completion, kind).invokeSuspend(unit)
                lw.COROUTINE_SUSPENDED
            }
            in 14..27 -> MultiSuspendLambda(invoked, receiver, completion, kind).invokeSuspend(unit)
            else -> MultiSuspendLambda(receiver, completion, 29.toByte()).invokeSuspend(unit)
        }
    }

    /**
     * Each branch is entered first with resumed false and again after a suspension with resumed
     * true; on the second entry result is the outcome of the call that suspended.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = lw.COROUTINE_SUSPENDED
        when (this.kind.toInt()) {
            0 -> {
                e43.y(result)
                if (!resumed) {
                    val scope = invoked as kh1<Any?>
                    val controller = receiver as eh
                    // The same ch instance is passed to bh below, so the add here and the bh
                    // callback refer to one object.
                    val listener = ch(controller, scope)
                    val tracker = controller.a
                    // tracker.c guards tracker.d and tracker.e, so adding the listener and reading
                    // the state happen as one step.
                    synchronized(tracker.c) {
                        // add returns false for a listener already in the set, and then nothing is
                        // sent to scope.
                        if (tracker.d.add(listener)) {
                            // Only the first listener, when the set grows from 0 to 1, reads the
                            // initial state from tracker.a(), logs it and calls tracker.c(); later
                            // listeners reuse the stored tracker.e.
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()
                                uy0.f().b(bu.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                tracker.c()
                            }
                            // The value sent is su(controller.d()) when controller.e accepts the
                            // current state, and ru.a otherwise.
                            val state: tu = if (controller.e(tracker.e)) su(controller.d()) else ru.a
                            scope.k(state)
                        }
                    }
                    val onClose = bh(receiver as eh, listener, 0.toByte())
                    resumed = true
                    // resumed is set first so that, if bz.g suspends, the resumed entry goes
                    // straight to returning y82.a.
                    if (bz.g(scope, onClose, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            1 -> {
                e43.y(result)
                if (!resumed) {
                    val scope = invoked as kh1<Any?>
                    val flow = receiver as fn
                    resumed = true
                    if (flow.c(scope, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            2 -> {
                e43.y(result)
                if (!resumed) {
                    val collector = invoked as vc0<Any?>
                    val flow = receiver as gn
                    resumed = true
                    if (flow.f(collector, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            3 -> {
                if (resumed) {
                    e43.y(result)
                    return result
                }
                e43.y(result)
                val block = invoked as di0<Any?, Any?, Any?>
                val argument = receiver as re1
                resumed = true
                // The block runs with this instance as its continuation, so whatever it returns,
                // including lw.COROUTINE_SUSPENDED, is passed straight up; on resumption result is
                // returned unchanged.
                return block.invoke(argument, this)
            }
            4 -> {
                if (resumed) {
                    e43.y(result)
                    return result
                }
                e43.y(result)
                val block = invoked as di0<Any?, Any?, Any?>
                // Unlike kind 3, the block receives the a field of the vl1 receiver rather than
                // the receiver itself.
                val argument = (receiver as vl1<*>).a
                resumed = true
                return block.invoke(argument, this)
            }
            5 -> {
                e43.y(result)
                if (!resumed) {
                    val scope = invoked as ex1
                    // target is the shared uy.a instance, not a captured value; only the list and
                    // the scope come from this lambda.
                    val target = uy.a
                    val items = receiver as List<*>
                    resumed = true
                    if (target.j(items, scope, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            6 -> {
                e43.y(result)
                if (!resumed) {
                    val loader = (invoked as h21).a
                    val uri = receiver as Uri
                    resumed = true
                    if (loader.J(uri, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            7 -> {
                e43.y(result)
                if (!resumed) {
                    resumed = true
                    // e82.q is given 1000L, the same 1000 ms named in the log below; the log and
                    // su(7) run only after that call finishes, either directly or on the resumed
                    // entry.
                    if (e82.q(1000L, this) == suspended) {
                        return suspended
                    }
                }
                uy0.f().b(mh2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                (receiver as kh1<Any?>).k(su(7))
                return y82.a
            }
            9 -> {
                val owner = receiver as mx1
                val state = owner.f
                if (resumed) {
                    e43.y(result)
                    return y82.a
                }
                e43.y(result)
                val collector = invoked as vc0<Any?>
                val current = state.f() as rz1
                // When the current value is not an oy, owner.h.t receives it wrapped in vw1 before
                // collection starts.
                if (current !is oy) {
                    owner.h.t(vw1(current))
                }
                val onEach = xu(current, null, 8.toByte())
                resumed = true
                // An e42 collector makes the body throw its a field instead of collecting; resumed
                // is already true at that point.
                if (collector is e42) {
                    throw collector.a
                }
                val wrapped = iu(collector, 1.toByte())
                val ref = sl1()
                // lw.COROUTINE_SUSPENDED is returned whatever collect returns; the later resumed
                // entry returns y82.a.
                state.collect(id0(ref, wrapped, onEach), this)
                return suspended
            }
            10 -> {
                // Holds the resolved list: result on the resumed entry, or what resolve returns
                // when it completes without suspending.
                var value: Any? = result
                if (resumed) {
                    try {
                        e43.y(result)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still stops; only other
                        // exceptions are swallowed, here and in the blocks below.
                        throw e
                    } catch (e: Exception) {
                        // resolution failures leave the cache unchanged
                        return y82.a
                    }
                } else {
                    e43.y(result)
                    try {
                        val host = invoked as String
                        resumed = true
                        value = DnsResolver.INSTANCE.resolve(host, this)
                        if (value == suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // resolution failures leave the cache unchanged
                        return y82.a
                    }
                }
                try {
                    val list = value as List<*>
                    // An empty list leaves both the in-memory cache and the stored preferences
                    // untouched.
                    if (!list.isEmpty()) {
                        // The list is joined with commas, each element mapped through v2(19); for
                        // host h the string is saved under key dns_cache_h and the time under
                        // dns_time_h.
                        val joined = vp.w0(list, ",", null, null, 0, v2(19.toByte()), 30)
                        val now = System.currentTimeMillis()
                        val cache = DnsResolver.cache
                        val host = invoked as String
                        // The in-memory entry and the preference entry share the one timestamp
                        // read just above.
                        synchronized(cache) {
                            cache.put(host, ed1(now, list))
                        }
                        val prefs = receiver as SharedPreferences
                        val editor = prefs.edit()
                        editor.putString("dns_cache_" + host, joined)
                        editor.putLong("dns_time_" + host, now)
                        // apply writes the preferences asynchronously, so this body does not wait
                        // for the disk write.
                        editor.apply()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // caching is best effort
                }
                return y82.a
            }
            11 -> {
                if (resumed) {
                    e43.y(result)
                    return result
                }
                e43.y(result)
                val key = invoked as le1
                val registry = receiver as n62
                resumed = true
                return registry.a(key, this)
            }
            12 -> {
                // onFinished runs once on every path, either after success or just before a thrown
                // Throwable is rethrown, as a finally block would.
                val onFinished = receiver as nh0<*>
                if (resumed) {
                    try {
                        e43.y(result)
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                } else {
                    e43.y(result)
                    try {
                        val registry = invoked as n62
                        resumed = true
                        if (registry.b(this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        onFinished.invoke()
                        throw e
                    }
                }
                onFinished.invoke()
                return y82.a
            }
            13 -> {
                e43.y(result)
                if (!resumed) {
                    val value = invoked
                    val collector = receiver as vc0<Any?>
                    resumed = true
                    // Emits the captured invoked value, which create took from the call argument.
                    if (collector.emit(value, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            14 -> {
                e43.y(result)
                if (!resumed) {
                    val handler = (invoked as ads_mobile_sdk.cs0).F
                    val ad = receiver as ads_mobile_sdk.iu
                    // The close action is fixed; only the handler and the ad come from the
                    // captured values.
                    val action = ads_mobile_sdk.xr0.CLOSE_AD
                    resumed = true
                    if (handler.a(ad, action, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            15 -> {
                e43.y(result)
                if (!resumed) {
                    val handler = (invoked as ads_mobile_sdk.cs0).F
                    val view = receiver as View
                    resumed = true
                    if (handler.a(view, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            16 -> {
                e43.y(result)
                if (!resumed) {
                    val listener = (invoked as ads_mobile_sdk.y11).f
                    // With no listener nothing is called and resumed stays false; otherwise the
                    // body returns y82.a right after listener.a.
                    if (listener != null) {
                        val headers = (receiver as UrlResponseInfo).allHeaders
                        resumed = true
                        listener.a(headers, this)
                    }
                }
                return y82.a
            }
            17 -> {
                e43.y(result)
                if (!resumed) {
                    // If collect ever returns, on either entry, the body throws zq() instead of
                    // returning.
                    val flow = (invoked as ads_mobile_sdk.wo2).l
                    val collector = ads_mobile_sdk.bo2(receiver as lz1, 0.toByte())
                    resumed = true
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                throw zq()
            }
            18 -> {
                e43.y(result)
                if (!resumed) {
                    val owner = invoked as ads_mobile_sdk.sb
                    val ids = receiver as Set<*>
                    resumed = true
                    if (ads_mobile_sdk.sb.`a$1`(owner, ids, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            19 -> {
                e43.y(result)
                if (!resumed) {
                    val flow = invoked as cw1
                    val collector = ads_mobile_sdk.bo2(receiver as pr0, 1.toByte())
                    resumed = true
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                throw zq()
            }
            20 -> {
                if (resumed) {
                    e43.y(result)
                    return result
                }
                e43.y(result)
                val owner = invoked as ads_mobile_sdk.jx1
                // The request is built from receiver by d62.a and passed with false; owner.a's
                // return, or result on resumption, becomes this lambda's result.
                val request = ads_mobile_sdk.d62.a(receiver as hs0)
                resumed = true
                return owner.a(request, false, this)
            }
            21 -> {
                e43.y(result)
                if (!resumed) {
                    val owner = invoked as ads_mobile_sdk.of1
                    val argument = receiver as v3
                    resumed = true
                    if (owner.a(argument, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            22 -> {
                var value: Any? = result
                e43.y(result)
                if (!resumed) {
                    val client = (invoked as ads_mobile_sdk.hr1).c
                    val request = receiver as ads_mobile_sdk.y11
                    resumed = true
                    value = cs2.a(client, request, null, this, 30)
                    if (value == suspended) {
                        return suspended
                    }
                }
                // An xu0 result returns ww2.a of its details when they are present; a pu0 result
                // or missing details gives null; any other type calls yh2.h() before reaching
                // null.
                if (value is ads_mobile_sdk.xu0) {
                    val details = (value.b as ads_mobile_sdk.a21).d
                    if (details != null) {
                        return ads_mobile_sdk.ww2.a(details)
                    }
                } else if (value !is ads_mobile_sdk.pu0) {
                    yh2.h()
                }
                return null
            }
            23 -> {
                e43.y(result)
                if (!resumed) {
                    val owner = invoked as ads_mobile_sdk.iw1
                    // Only whether a ViewGroup was captured matters; the view itself is not passed
                    // on.
                    val hasContainer = (receiver as ViewGroup?) != null
                    resumed = true
                    val config = owner.c
                    // The call goes ahead only when config.j is set, config.a equals 6 and
                    // owner.g.m() gives a URL; otherwise the body returns y82.a with resumed
                    // already true.
                    if (config.j != null && config.a == 6) {
                        val url = owner.g.m()
                        if (url != null && owner.f.a(url, this, hasContainer) == suspended) {
                            return suspended
                        }
                    }
                }
                return y82.a
            }
            24 -> {
                e43.y(result)
                if (!resumed) {
                    val tracker = (invoked as ads_mobile_sdk.iy0).u
                    // Without a tracker the body returns at once and resumed stays false.
                    if (tracker != null) {
                        val url = (receiver as WebResourceRequest).url.toString()
                        resumed = true
                        if (tracker.b(url, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return y82.a
            }
            25 -> {
                e43.y(result)
                if (!resumed) {
                    val dispatcher = (invoked as ads_mobile_sdk.of3).d
                    // The reward item is wrapped as a c7 with tag 10 before dispatch, and the body
                    // returns y82.a right after dispatcher.a.
                    val event = ads_mobile_sdk.c7(receiver as RewardItem, 10.toByte())
                    resumed = true
                    dispatcher.a(event, this)
                }
                return y82.a
            }
            26 -> {
                e43.y(result)
                if (!resumed) {
                    val loader = invoked as ads_mobile_sdk.j01
                    val target = receiver as l63?
                    resumed = true
                    // tl wraps this lambda's continuation; the f01 callback receives it together
                    // with the done flag, and continuation.r(), compared below, decides whether
                    // the body suspends.
                    val continuation = tl(1, ny2.K(this))
                    continuation.t()
                    val done = AtomicBoolean(false)
                    val callback = ads_mobile_sdk.f01(done, continuation)
                    // The task is built and queued on runner.b while holding the lock on
                    // loader.c.value, the same holder the runner is read from.
                    synchronized(loader.c.value as sl0) {
                        val holder = loader.c.value as sl0
                        // A null target passes y70.a; otherwise r41.A(target) is passed.
                        val targets = if (target != null) r41.A(target) else y70.a
                        val runner = (holder as o33).c.zza() as r23
                        val task = kk0(runner, targets, callback, 11.toByte(), false)
                        runner.b.g(task)
                    }
                    if (continuation.r() == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            27 -> {
                e43.y(result)
                if (!resumed) {
                    val client = (invoked as ads_mobile_sdk.m5).d
                    // URL throws MalformedURLException for a malformed string before resumed is
                    // set.
                    val url = URL(receiver as String)
                    resumed = true
                    if (client.a(url, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            28 -> {
                e43.y(result)
                if (!resumed) {
                    val owner = invoked as ads_mobile_sdk.re1
                    val argument = receiver as ms0
                    resumed = true
                    if (owner.a(argument, this) == suspended) {
                        return suspended
                    }
                }
                return y82.a
            }
            else -> {
                // On the first entry the owner comes from receiver; on resumption it is read back
                // from invoked, which was set just before suspending.
                var owner = receiver as bs3
                var value: Any? = result
                if (resumed) {
                    owner = invoked as bs3
                } else {
                    e43.y(result)
                    // When kf2.b rejects MULTI_PROFILE the body logs at level 6 and returns
                    // without touching owner.m.
                    if (!kf2.b("MULTI_PROFILE")) {
                        zi3.a(6, "MultiProfile is not supported", null)
                        return y82.a
                    }
                }
                try {
                    if (resumed) {
                        e43.y(result)
                    } else {
                        // owner.s true selects GMA_WEBVIEW_PROFILE and false selects Default; jr3
                        // is then run through vp0.T with owner.d.
                        val profileName = if (owner.s.value as Boolean) "GMA_WEBVIEW_PROFILE" else "Default"
                        val dispatcher = owner.d
                        val block = jr3(owner, profileName, null, 0.toByte())
                        invoked = owner
                        resumed = true
                        value = vp0.T(dispatcher, block, this)
                        if (value == suspended) {
                            return suspended
                        }
                    }
                    // Reached with the value from vp0.T directly or with result after resumption;
                    // a value that is not a Profile throws here and is logged below.
                    owner.m = value as Profile
                } catch (e: Throwable) {
                    // Any Throwable from the call or the cast is logged at level 6, and owner.m
                    // keeps its old value.
                    zi3.a(6, "Failed to initialize Profile: " + e.message, null)
                }
                return y82.a
            }
        }
    }
}
