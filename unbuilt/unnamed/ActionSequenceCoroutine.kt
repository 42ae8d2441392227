/*
 * Walks StepKind values in order, routing SECONDARY and TERTIARY steps to the handler's two
 * methods with one shared collector.
 */
package unnamed

class ActionSequenceCoroutine(
    private val initialActions: Array<StepKind>,
    private val handler: StepHandler,
    private val collector: StepCollector,
) {

    // Dispatches each step to the handler, passing its position in the sequence.
    suspend fun run() {
        var i = 0
        val actions = initialActions
        while (i < actions.size) {
            val action = actions[i]
            when (action) {
                // PRIMARY does nothing yet still counts, so later steps keep their array index.
                StepKind.PRIMARY -> {}
                StepKind.SECONDARY -> handler.handleOne(collector, i)
                StepKind.TERTIARY -> handler.handleTwo(collector, i)
            }
            i++
        }
    }
}
