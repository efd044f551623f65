/*
 * Array-backed binary min-heap of HeapItem elements ordered by compareTo, with the smallest item
 * at index 0. Each item stores its current slot and owning heap, and add, swap and removeAt keep
 * these in sync, so an arbitrary item can be removed by its index. The size lives in a volatile
 * field written through an atomic field updater.
 */
package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class TaskHeap<T> where T : HeapItem, T : Comparable<T> {
    @JvmField
    var items: Array<T?>? = null

    @Volatile
    private var _size = 0

    fun peek(): T? = items?.get(0)

    val size: Int get() = sizeUpdater.get(this)

    @Suppress("UNCHECKED_CAST")
    fun add(item: T) {
        item.heap = this
        val current = this.items
        val items = when {
            // The first add allocates 4 slots; a full array doubles, for example from 4 to 8.
            current == null -> (arrayOfNulls<HeapItem>(4) as Array<T?>).also { this.items = it }
            size >= current.size -> current.copyOf(size * 2).also { this.items = it }
            else -> current
        }
        // The old size is the free slot where the new item goes before sifting up.
        val size = size
        sizeUpdater.set(this, size + 1)
        items[size] = item
        item.index = size
        siftUp(size)
    }

    fun siftUp(cur: Int) {
        var cur = cur
        while (cur > 0) {
            val items = this.items!!
            // The parent of slot i is (i-1)/2; for example, slot 5 has parent 2.
            val parent = (cur - 1) / 2
            if (items[parent]!!.compareTo(items[cur]!!) <= 0) break // Parent is not greater than the child. Done.
            swap(cur, parent)
            cur = parent
        }
    }

    fun removeAt(index: Int): T {
        var index = index
        val items = this.items!!
        // After this, size is the last occupied slot; the removed item is swapped there unless it
        // is already last.
        sizeUpdater.set(this, size - 1)
        if (index < size) {
            swap(index, size)
            val parent = (index - 1) / 2
            // The moved-in last item may be smaller than its new parent, so it sifts up; otherwise
            // it sifts down toward the smaller child.
            if (index > 0 && items[index]!!.compareTo(items[parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var left  = 2 * index + 1
                    if (left  >= size) break
                    val right = left + 1
                    if (right < size && items[right]!!.compareTo(items[left]!!) < 0) left = right
                    if (items[index]!!.compareTo(items[left]!!) <= 0) break
                    swap(index, left)
                    index = left
                }
            }
        }
        // Detaches the removed item and clears its slot, so peek sees null on an empty heap.
        val result = items[size]!!
        result.heap = null
        result.index = -1
        items[size] = null
        return result
    }

    fun swap(i: Int, j: Int) {
        val items = this.items!!
        val ii = items[i]!!
        val jj = items[j]!!
        items[i] = jj
        items[j] = ii
        ii.index = j
        jj.index = i
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<TaskHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(TaskHeap::class.java, "_size")
    }
}
