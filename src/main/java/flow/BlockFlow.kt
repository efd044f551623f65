/*
 * Each collection runs the stored block with the collector as receiver, so every collector reruns
 * it from the start.
 */
package flow

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

internal class BlockFlow<T>(@JvmField val block: suspend FlowCollector<T>.() -> Unit) :
    AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        collector.block()
    }
}
