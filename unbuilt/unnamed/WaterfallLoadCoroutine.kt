/*
 * Runs one of two suspendable bodies as a hand-built coroutine state machine, and the constructor
 * used decides which. Variant 0 hands an ExecutorTask to a BlockExecutor and returns whatever it
 * produces. Variant 1 makes one or two su2.a calls on a repository taken from o32, then, depending
 * on the pm0 result and flag, may make a follow-up su2.d or su2.c call. label records where to
 * resume between suspensions, and create builds a fresh instance before invokeSuspend runs.
 */
package unnamed

import ads_mobile_sdk.j13
import ads_mobile_sdk.o32
import ads_mobile_sdk.pm0
import ads_mobile_sdk.su2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// One coroutine class serving two call sites; [variant] selects which body runs.
class WaterfallLoadCoroutine : SuspendLambdaBase, SuspendFunction2 {
    /**
     * The arguments are stored crossed: first keeps the BlockExecutor and second keeps the
     * TaskInput, which is the layout create and invokeSuspend cast back to.
     */
    constructor(completion: Continuation<Unit>, first: TaskInput, second: BlockExecutor, flag: Boolean) : super(2, completion) { 
        this.variant = 0
        this.first = second
        this.flag = flag
        this.second = first
    }
    constructor(first: j13, second: o32, flag: Boolean, completion: Continuation<Unit>) : super(2, completion) {
        this.variant = 1
        this.first = first
        this.second = second
        this.flag = flag
    } 
    /**
     * Copies the stored arguments into a new instance with label 0 for the given completion; value
     * is not used.
     */
    override fun create(completion: Continuation<Unit>, value: Any?): Continuation<Unit> {
        return when(variant) {
            0 -> {
                val executor = this.first as BlockExecutor
                WaterfallLoadCoroutine(completion, this.second as TaskInput, executor, this.flag)
            }
            else -> {
                WaterfallLoadCoroutine(this.first as j13, this.second as o32, this.flag, completion)
            }
            }
    }

    /**
     * create ignores p1, so the new coroutine is started with Unit and always begins at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (this.create(p2 as Continuation<Unit>, p1) as WaterfallLoadCoroutine).invokeSuspend(Unit)
     
    override fun invokeSuspend(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.variant) {            
            0 -> {
                val executor = this.first as BlockExecutor
                if (this.label == 0) {
                    ResultChecks.throwOnFailure(value)
                    val task = ExecutorTask(null, this.second as TaskInput, executor, this.flag)
                    this.label = 1
                    // The executor's return value is passed straight back: COROUTINE_SUSPENDED
                    // means the executor will resume this coroutine at label 1, and anything else
                    // is the finished result.
                    return executor.execute(this.flag, task, this as Continuation<Unit>)
                }
                else if (this.label == 1) {
                    ResultChecks.throwOnFailure(value)
                    return value
                }
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            else -> {
                val holder = this.second as o32
                val extras = holder.e
                val source = holder.d
                val repository = holder.j
                // outcome ends up holding the pm0 result of the three-argument su2.a call, whether
                // that call returned directly or its result arrived as value on resume at label 2.
                var outcome: Any? = value

                if (this.label == 0) {
                    ResultChecks.throwOnFailure(value)
                    val target = (this.first as j13).b.t
                    // When a target exists, the four-argument su2.a call runs first; if it returns
                    // without suspending, control falls straight through to the three-argument
                    // call, just as resuming at label 1 would.
                    if (target != null) {
                        val adUnitId = source.adUnitId()
                        this.label = 1
                        if (su2.a(repository, target, adUnitId, extras, this as Continuation<Unit>) == suspended) return suspended
                    }
                    val adUnitId = source.adUnitId()
                    this.label = 2
                    outcome = su2.a(repository, adUnitId, extras, this as Continuation<Unit>)
                    if (outcome == suspended) return suspended

                }
                else if (this.label == 1) {
                    ResultChecks.throwOnFailure(value)
                    val adUnitId = source.adUnitId()
                    this.label = 2
                    outcome = su2.a(repository, adUnitId, extras, this as Continuation<Unit>)
                    if (outcome == suspended) return suspended
                }
                else if (this.label == 2) {
                    // Resumed from the three-argument call, so outcome already equals value.
                    ResultChecks.throwOnFailure(value)
                }
                else if (this.label == 3) {
                    // Labels 3 and 4 resume after the final follow-up call, so there is nothing
                    // left to do.
                    ResultChecks.throwOnFailure(value)
                    return Unit
                }
                else if (this.label == 4) {
                    ResultChecks.throwOnFailure(value)
                    return Unit
                }
                else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }    

                val result = outcome as pm0

                // Example: with flag false and result HAS_WATERFALL, su2.d runs; with flag true
                // and result INVALID, every follow-up is skipped and Unit is returned.
                if (!this.flag) {
                    if (result != pm0.INVALID) {
                        val adUnitId = source.adUnitId()
                        this.label = 3
                        if (su2.d(repository, adUnitId, extras, this as Continuation<Unit>) == suspended) return suspended

                    }
                }
                else if (result == pm0.HAS_WATERFALL) {
                    val adUnitId = source.adUnitId()
                    this.label = 4
                    if (su2.c(repository, adUnitId, extras, this as Continuation<Unit>) == suspended) return suspended
                }
            }
        }

        return Unit
    }

    /**
     * Resume point: 0 means not yet started, higher values name the call being awaited, and any
     * unknown value raises an illegal-state error.
     */
    var label: Int = 0

    val variant: Int

    val first: Any?

    val second: Any?

    val flag: Boolean
}
