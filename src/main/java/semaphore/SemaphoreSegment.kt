package semaphore

import segment.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * Every segment holds SEGMENT_SIZE slots, so slots and size always agree.
 */
class SemaphoreSegment(
    id: Long,
    prev: SemaphoreSegment?,
    pointers: Int
) : Segment<SemaphoreSegment>(id, prev, pointers) {

    /**
     * Slots for available permits and waiting requests.
     */
    val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)

    /**
     * The number of slots in this segment.
     */
    override val size: Int = SemaphoreConstants.SEGMENT_SIZE


    /**
     * Marks the slot of a cancelled request and notifies the segment.
     */
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // The slot is marked before onSlotCleaned runs, so the notification already sees it
        // cancelled.
        slots[index] = SemaphoreConstants.CANCELLED
        onSlotCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
