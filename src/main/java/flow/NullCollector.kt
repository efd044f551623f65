/*
 * A collector that rejects every emitted value by throwing NullPointerException.
 */
package flow

internal class NullCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
