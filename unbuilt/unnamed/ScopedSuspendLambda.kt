/*
 * Helpers that run a suspend block on a value, returning its result or Unit.
 */
package unnamed

import ads_mobile_sdk.hh3

suspend fun scopedSuspendLambdaDefault(value: Any?, block: suspend (Any?) -> Any?): Any? {
    return block(value)
}

suspend fun scopedSuspendLambdaInit(value: CoroutineScope2, block: suspend (CoroutineScope2) -> Any?): Any? {
    hh3.a(hh3.b(), null)
    block(value)
    return Unit
}
