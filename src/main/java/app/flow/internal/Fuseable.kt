package app.flow.internal

import flow.FlowSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/**
 * A [FlowSource] that can be fused with a context, capacity and overflow behaviour.
 */
internal interface Fuseable<T> : flow.FlowSource<T> {
    /**
     * Returns a [FlowSource] fused with the given settings.
     *
     * @param context an additional [CoroutineContext].
     * @param capacity a desired channel capacity.
     * @param onBufferOverflow a desired behaviour on buffer overflow.
     */
    fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): FlowSource<T>
}
