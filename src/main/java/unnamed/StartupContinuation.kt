package unnamed

/** Suspend block that fails with a [NullPointerException] as soon as it runs. */
class StartupContinuation : suspend () -> Unit {
    /**
     * This always throws and never returns.
     */
    override suspend fun invoke() {
        throw NullPointerException()
    }
}
