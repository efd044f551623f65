/*
 * Tracks whether a StateFlowImpl collector holds this slot. allocate succeeds only while _state is
 * null, and then sets it to o_2.a. free sets it back to null and never returns continuations to
 * resume. _state is read and written only through STATE_UPDATER.
 */
package flow

import com.google.common.collect.o_2
import continuations.EMPTY_CONTINUATIONS
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlowImpl
import slots.FlowSlot

internal class StateFlowSlot : FlowSlot<StateFlowImpl<*>>() {
    /**
     * `null` while the slot is free; holds a marker once it has been allocated.
     */
    @Volatile
    private var _state: Any? = null

    override fun allocate(flow: StateFlowImpl<*>): Boolean {
        if (STATE_UPDATER.get(this) != null) return false // not free
        STATE_UPDATER.set(this, o_2.a) // allocated
        return true
    }

    override fun free(flow: StateFlowImpl<*>): Array<Continuation<kotlin.Unit>> {
        STATE_UPDATER.set(this, null) // free now
        return EMPTY_CONTINUATIONS
    }

    companion object {
        /**
         * The updater binds to _state by name, so that field must stay a volatile Any? named
         * exactly "_state".
         */
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowSlot::class.java,
            Any::class.java,
            "_state"
        )
    }
}
