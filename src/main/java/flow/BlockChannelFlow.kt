/*
 * Channel-backed flow that stores a suspending producer block for a ProducerScope and passes
 * context, capacity and overflow policy to ChannelFlow; toString prints the block before the base
 * description.
 */
package flow

import channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

internal open class BlockChannelFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun toString() = "block[$block] -> ${super.toString()}"
}
