/*
 * Filters or unwraps values flowing into a downstream collector, and the mode fixed at
 * construction chooses the behaviour. Mode 0 passes only ForwardedValue items through and drops
 * everything else. Any other mode treats each value as a StoreState and either emits its payload
 * or throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ResultUnwrappingCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {   
    override suspend fun emit(value: Any?) {
        when(this.mode) {
            // Forwards only ForwardedValue instances.
            0 -> {
                if (value is ForwardedValue) {
                    this.downstream.emit(value)
                }
            }
            // Unwraps the state: rethrows failures, forwards data.
            else -> {
                // In this mode, a value that is not a StoreState makes the cast throw a
                // ClassCastException before any state is checked.
                val state = value as StoreState
                if (state is FailureState) throw state.cause as Throwable
                if (state is ErrorState) throw state.cause as Throwable
                if (state is DataState) {
                    downstream.emit(state.value)
                    return
                }
                if (state is UnexpectedState) { 
                    Checks.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                else BranchChecks.unreachable()
            }
        }
    }
}
