/*
 * Element contract for TaskHeap, which writes each item's array slot and owning heap here.
 */
package coroutines

interface HeapItem {
    var index: Int
    var heap: TaskHeap<*>?
}
