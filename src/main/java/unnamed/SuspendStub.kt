/*
 * Suspending stub that throws NullPointerException on every call.
 */
package unnamed

suspend fun suspendStub() {
    throw NullPointerException()
}
