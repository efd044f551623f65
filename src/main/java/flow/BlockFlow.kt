package flow

import kotlinx.coroutines.flow.AbstractFlow

/**
 * A flow whose collection runs the given block against the collector.
 */
internal class BlockFlow<T>(@JvmField val block: suspend FlowCollector<T>.() -> Unit) :
    AbstractFlow<T>()
