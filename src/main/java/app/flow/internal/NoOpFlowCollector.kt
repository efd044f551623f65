/*
 * Collector that accepts any value and discards it, doing nothing per emission.
 */
package app.flow.internal

object NoOpFlowCollector : flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // No-op
    }
}
