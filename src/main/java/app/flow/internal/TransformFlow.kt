/*
 * Wraps a source flow as a channel flow operator so that context, capacity and overflow settings
 * can apply to it. Collecting simply forwards the source to the collector.
 */
package app.flow.internal

import flow.FlowCollector
import flow.FlowSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class TransformFlow<T>(
    flow: FlowSource<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowOperator<T, T>(
    flow, context, capacity, onBufferOverflow
) {
    /**
     * Fusing builds a new TransformFlow over the same source with the new settings and leaves this
     * instance unchanged.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        TransformFlow(flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<T>): Unit = flow.collect(collector)
}
