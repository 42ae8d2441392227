/*
 * Runs one of many suspend bodies, picked by caseIndex, on the object held in target, as a
 * continuation state machine. invoke builds a fresh instance bound to the caller's completion and
 * starts invokeSuspend with rg2.a. The label field records whether the body has already issued its
 * suspending call, so that a resume re-enters just after that call. Most bodies make one
 * suspending call on target and finish with rg2.a. Some hand back the callee's own value, case 13
 * and case 21 reshape the result, and case 18 and case 27 do further work after waiting.
 */
package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import com.cyvetor.tlstunnel.MainActivity
import com.cyvetor.tlstunnel.ui.Logs

/**
 * Message passed to z6.w whenever label holds a value that the selected case has no branch for.
 */
private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body
 * and [target] is the object the body works on.
 */
class SuspendTask(
    @JvmField val target: Any?,
    completion: vx?,
    @JvmField val caseIndex: Int,
) : m82(2, completion), pk0 {
    /**
     * 0 means the body has not issued its suspending call yet. It is set to 1 just before that
     * call, so a later resume takes the branch for 1. Case 18 also uses 2. Any other value reaches
     * the RESUME_BEFORE_INVOKE branch, which returns null.
     */
    @JvmField
    var label = 0

    /**
     * Returns a new instance with the same target and caseIndex but the given completion, so its
     * label starts at 0; value is not used.
     */
    override fun create(completion: vx, value: Any?): vx {
        return SuspendTask(target, completion, caseIndex)
    }

    /**
     * p2 is taken as the completion. Indexes 0..10 go through create, with p1 passed as the unused
     * value, and the others construct directly; both paths start a new instance at label 0, so
     * state left by an earlier run of this object never leaks into the new one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            in 0..10 -> (create(p2 as vx, p1) as SuspendTask).invokeSuspend(rg2.a)
            else -> SuspendTask(target, p2 as vx, caseIndex).invokeSuspend(rg2.a)
        }
    }

    /**
     * Serves both as the first entry and as the resume point: result is rg2.a when started from
     * invoke, or the value the suspended callee resumed with. Each branch passes result to t12.W
     * before doing anything else.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // A callee that returns this exact object, compared with ===, has suspended and will
        // resume this continuation later, so the method must hand the marker straight up.
        val suspended = wy.COROUTINE_SUSPENDED
        when (caseIndex) {
            // Template for most cases. Trace: label 0, set to 1, rd.c returns the marker, so the
            // marker is returned. On resume label is 1, t12.W runs, control falls out and rg2.a is
            // returned. If c finishes without suspending, control reaches rg2.a in the same call.
            0 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        // label is updated before the call, so that a resume, whenever it comes,
                        // takes the branch for 1 rather than starting the body again.
                        if ((target as rd).c(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        // Only label values other than 0 and 1 get here, and no code in this case
                        // sets such a value.
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Unlike case 0, whatever e returns is passed up as is, either the marker or the final
            // value. On resume the delivered result is returned unchanged.
            1 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        return (target as ConstraintTrackingWorker).e(this)
                    }
                    1 -> {
                        t12.W(result)
                        return result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            // Collects of0 with zf1.a as the collector; the collected outcome is discarded and
            // rg2.a is returned.
            2 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if ((target as of0).collect(zf1.a, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Same single-call template as case 0, with pt0.a as the suspending call.
            4 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if ((target as pt0).a(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            5 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        // The Logs screen's address loading is the only work here; its result is
                        // ignored after t12.W.
                        val logs = target as Logs
                        label = 1
                        if (logs.loadLocalAddresses(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            6 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        // Same template; the activity's network-address check is awaited and its
                        // result dropped.
                        val activity = target as MainActivity
                        label = 1
                        if (activity.checkActiveNetworkAddresses(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Field a of w71 is read before label changes, so the cast fails before any state is
            // altered if target is not a w71. The value from z is returned as the result.
            7 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val source = (target as w71).a
                        label = 1
                        return source.z(this)
                    }
                    1 -> {
                        t12.W(result)
                        return result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            // Passes bt.q's outcome straight through, like case 1.
            8 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        return (target as bt).q(this)
                    }
                    1 -> {
                        t12.W(result)
                        return result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            // Same single-call template with kd2.f.
            9 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if ((target as kd2).f(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Builds an xj0 carrying 3 and a fixed message about a missing DecorView, then awaits
            // ez2.a with it.
            11 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val error = xj0(3, "Activity failed to start, platform generated window has no DecorView.", null)
                        label = 1
                        if ((target as ez2).a(error, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // The object from q63.b() is fetched anew on each run; its c result is returned
            // directly.
            12 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val source = (target as ads_mobile_sdk.q63).b()
                        label = 1
                        return source.c(this)
                    }
                    1 -> {
                        t12.W(result)
                        return result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            // response is declared outside the label switch so the first-entry path and the resume
            // path both feed the same checks below.
            13 -> {
                val response: Any?
                when (label) {
                    0 -> {
                        t12.W(result)
                        val cache = (target as ads_mobile_sdk.dd1).f
                        label = 1
                        response = ads_mobile_sdk.o32.b(cache, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        t12.W(result)
                        response = result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // An av0 is handed back untouched.
                if (response is ads_mobile_sdk.av0) return response
                // Otherwise the response must be an hv0 whose b is an n13; any other shape fails
                // the cast with ClassCastException.
                val entry = ((response as ads_mobile_sdk.hv0).b as ads_mobile_sdk.n13).b
                // Example: if entry.d is null, the caller gets ev0 with the missing-JSON message
                // and 1; with any non-null d it gets a new hv0 wrapping the entry.
                return if (entry.d == null) {
                    ads_mobile_sdk.ev0("Raw JSON for cache is missing", 1)
                } else {
                    ads_mobile_sdk.hv0(entry)
                }
            }
            // Awaits manager.a with the fw0 constant naming the resume-for-ad-close action.
            14 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val manager = (target as ads_mobile_sdk.fh2).a
                        label = 1
                        if (manager.a(ads_mobile_sdk.fw0.CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Calls f2.a with false and returns its value, or the marker, directly.
            15 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        return (target as ads_mobile_sdk.f2).a(false, this)
                    }
                    1 -> {
                        t12.W(result)
                        return result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            16 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        // provider.a.get() is read at run time and cast to k61 before f is
                        // awaited.
                        val provider = target as b63
                        label = 1
                        if ((provider.a.get() as ads_mobile_sdk.k61).f(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // The target is passed as the argument to the hg0.a function rather than being the
            // receiver.
            17 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if (ads_mobile_sdk.hg0.a(target as ads_mobile_sdk.hg0, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Three states. Trace: label 0 reads the duration, sets 1 and awaits sz.u. On resume
            // with label 1 control falls to the second step, sets 2 and awaits if2.a. A resume
            // with label 2 returns rg2.a. If neither call suspends, both run in one call.
            18 -> {
                val manager = target as ads_mobile_sdk.if2
                when (label) {
                    0 -> {
                        t12.W(result)
                        val flags = manager.c
                        // Built from 180 and y60.SECONDS, wrapped in v60 and passed to flags.a
                        // with the key. The value that comes back is cast to v60 and its a field
                        // is used.
                        val defaultDuration = i10.G0(180, y60.SECONDS)
                        val duration = (flags.a(
                            "gads:play_prewarm_manager_connection_duration",
                            v60(defaultDuration),
                            ads_mobile_sdk.fo.`a$21`,
                        ) as v60).a
                        label = 1
                        if (sz.u(duration, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    2 -> {
                        t12.W(result)
                        return rg2.a
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // Set before if2.a so a resume after this second call goes to the branch for 2,
                // not back through sz.u.
                label = 2
                return if (ads_mobile_sdk.if2.a(manager, this) !== suspended) rg2.a else suspended
            }
            19 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val source = (target as ads_mobile_sdk.r62).f.a
                        label = 1
                        if (source.a(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            20 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val store = (target as ads_mobile_sdk.rf1).r
                        label = 1
                        if (ads_mobile_sdk.o03.a(store, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Reshapes the result: a null from la1.u becomes i03.p(), so the caller never receives
            // null from this case.
            21 -> {
                val settings: Any?
                when (label) {
                    0 -> {
                        t12.W(result)
                        // The c42 is fetched through b.get() on every run, and its c field is what
                        // la1.u works on.
                        val flow = ((target as ads_mobile_sdk.o03).b.get() as c42).c
                        label = 1
                        settings = la1.u(flow, this)
                        if (settings === suspended) return suspended
                    }
                    1 -> {
                        t12.W(result)
                        settings = result
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return (settings as ads_mobile_sdk.i03?) ?: ads_mobile_sdk.i03.p()
            }
            22 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if ((target as ads_mobile_sdk.q70).a(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Never returns the marker, so in practice it completes in one call even though label
            // is set to 1.
            23 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val pinger = target as ads_mobile_sdk.ph0
                        label = 1
                        // Take the queued entries and reset the pending flag atomically.
                        val pending = synchronized(pinger) {
                            // Copying, clearing q and resetting r happen as one step with respect
                            // to any other code synchronized on pinger, so an entry ends up in
                            // this copy or stays in q for a later run.
                            val copy = bs.C0(pinger.q)
                            pinger.q.clear()
                            pinger.r.set(false)
                            copy
                        }
                        // Walks the copy, not pinger.q, so the lock is not held while entries are
                        // dispatched.
                        for (item in pending as List<*>) {
                            val entry = item as dj1
                            val first = entry.a as String
                            val second = entry.b as String
                            // Each pair is split into first and second strings and packed into a
                            // new bh0 with pinger. That bh0 is handed to g73.C with a context
                            // built by ns2.x from xf1.b and this task's context, with three keys
                            // removed through minusKey.
                            g73.C(
                                w53.a(
                                    ns2.x(xf1.b, context)
                                        .minusKey(ads_mobile_sdk.rh3.b)
                                        .minusKey(n8.c)
                                        .minusKey(ms1.e),
                                ),
                                null,
                                null,
                                ads_mobile_sdk.bh0(null, pinger, first, second, 0),
                                3,
                            )
                        }
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            24 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if (ads_mobile_sdk.vs2.a(target as ads_mobile_sdk.vs2, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // Passes a null typed as b4 to sb.a along with the target.
            25 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        if (ads_mobile_sdk.sb.a(target as ads_mobile_sdk.sb, null as b4?, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            26 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        val source = (target as ads_mobile_sdk.yu0).a
                        label = 1
                        if (source.b(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
            // watchdog is cast outside the label switch so it is available again after resuming.
            27 -> {
                val watchdog = target as ads_mobile_sdk.qf2
                when (label) {
                    0 -> {
                        t12.W(result)
                        val timeout = watchdog.a.B0
                        label = 1
                        // Waits on sz.u with the value from watchdog.a.B0; qf2.a runs only after
                        // this step completes.
                        if (sz.u(timeout, this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                ads_mobile_sdk.qf2.a(watchdog)
                return rg2.a
            }
            // On resume only t12.W is applied, and rg2.a is returned whatever result held.
            28 -> {
                when (label) {
                    0 -> {
                        t12.W(result)
                        label = 1
                        ads_mobile_sdk.se2.a(target as ads_mobile_sdk.se2, this)
                        // Reported as suspended whatever the call returned.
                        return suspended
                    }
                    1 -> {
                        t12.W(result)
                        return rg2.a
                    }
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
            }
            else -> {
                // Covers every caseIndex not matched above; it awaits d on field e of a t03.
                when (label) {
                    0 -> {
                        t12.W(result)
                        val source = (target as ads_mobile_sdk.t03).e
                        label = 1
                        if (source.d(this) === suspended) return suspended
                    }
                    1 -> t12.W(result)
                    else -> {
                        z6.w(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                return rg2.a
            }
        }
    }
}
