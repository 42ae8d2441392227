/*
 * Turns successive IntArray snapshots into sets of changed keys and emits them to the wrapped
 * flow. The previous snapshot is kept in the shared ExceptionRef.
 */
package unnamed

class ChangedKeysCollector(
    val state: ExceptionRef,
    val flow: Collector<Any?>,
    val keys: Array<String>,
    val indices: IntArray) : Collector<IntArray> {

    // Emits every key on the first value, afterwards only the keys whose slot changed.
    suspend fun collectChanged(value: IntArray) {
        if (state.value == null) {
            flow.emit(keys.toSet())
        } else {
            val changed = ArrayList<String>()
            for ((i, key) in keys.withIndex()) {
                val previous = checkNotNull(state.value) as IntArray
                val index = indices[i]
                // For keys [a, b], indices [0, 2], previous [1, 5, 7] and value [1, 9, 8], only b
                // is emitted.
                if (previous[index] != value[index]) {
                    changed.add(key)
                }
            }
            if (changed.isNotEmpty()) {
                flow.emit(changed.toSet())
            }
        }
        // The snapshot is stored even when nothing changed, so the next call compares against it.
        state.value = value
    }

    override suspend fun emit(value: IntArray) = collectChanged(value)
}
