package semaphore

import symbol.Symbol
import util.ArrayUtils

object SemaphoreConstants {
    /**
     * Both sizes come from system properties: 100 spin cycles and 16 slots per segment by default.
     */
    @JvmField
    val MAX_SPIN_CYCLES = ArrayUtils.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null)

    /**
     * Sentinel for a slot that holds a permit.
     */
    @JvmField
    val PERMIT = Symbol("PERMIT", 3)

    /**
     * Sentinel for a slot that is already used.
     */
    @JvmField
    val TAKEN = Symbol("TAKEN", 3)

    /**
     * Sentinel for a slot that should be skipped.
     */
    @JvmField
    val BROKEN = Symbol("BROKEN", 3)

    /**
     * Sentinel installed in the slot of a cancelled request.
     */
    @JvmField
    val CANCELLED = Symbol("CANCELLED", 3)

    /**
     * The size of a single [SemaphoreSegment] in cells.
     */
    @JvmField
    val SEGMENT_SIZE = ArrayUtils.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null)
}
