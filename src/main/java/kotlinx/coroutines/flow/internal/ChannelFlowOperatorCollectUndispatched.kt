/*
 * Collects a ChannelFlowOperator into the given collector by calling flowCollect directly.
 */
package kotlinx.coroutines.flow.internal

import flow.FlowCollector

internal suspend fun ChannelFlowOperator<Any?, Any?>.collectUndispatched(collector: FlowCollector<Any?>) {
    flowCollect(collector)
}
