/*
 * Abstract node of a linked segment chain whose removal state lives in one atomic int: the upper
 * 16 bits count pointers to the segment and the lower bits count cleaned slots. The segment counts
 * as removable when that word equals segmentSize(), meaning no pointers remain and every slot is
 * cleaned, and f() is false.
 */
package coroutines

import bp.y0_2
import gp.c_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

public abstract class Segment<S : Segment<S>>(
    id: Long, prev: S?, pointers: Int
) : c_2<S>(prev), y0_2 {
    @JvmField
    public val id: Long

    // Upper 16 bits count pointers, lower bits count cleaned slots
    @Volatile
    private var cleanedAndPointers: Int

    init {
        this.id = id
        // Starts with zero cleaned slots; for example, 2 pointers give 2 shl 16 = 131072.
        this.cleanedAndPointers = pointers shl 16
    }

    public abstract fun segmentSize(): Int

    public abstract fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)

    override fun e(): Boolean {
        return cleanedAndPointersUpdater[this] == segmentSize() && !f()
    }

    public fun decrementPointers(): Boolean {
        // Drops one pointer (65536 = 1 shl 16); for example, with segmentSize() 32, one pointer
        // and all 32 slots cleaned, 65568 falls to 32, so this returns true unless f().
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == segmentSize() && !f()
    }

    public fun incrementPointers() {
        // Adds one to the low, cleaned-slot part; reaching segmentSize() with no pointers left
        // triggers g().
        if (cleanedAndPointersUpdater.incrementAndGet(this) == segmentSize()) g()
    }

    public fun tryIncPointersIfNotRemoved(): Boolean {
        var current: Int
        // CAS retry loop that refuses once the segment is removable; otherwise it adds one
        // pointer, so the check and the increment apply to the same value.
        do {
            current = cleanedAndPointersUpdater[this]
            if (current == segmentSize() && !f()) return false
        } while (!cleanedAndPointersUpdater.compareAndSet(this, current, current + 65536))
        return true
    }

    public companion object {
        @JvmField
        val cleanedAndPointersUpdater: AtomicIntegerFieldUpdater<Segment<*>> = AtomicIntegerFieldUpdater.newUpdater(
            Segment::class.java,
            "cleanedAndPointers"
        )
    }
}
