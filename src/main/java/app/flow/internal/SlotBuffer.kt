package app.flow.internal

/**
 * Holds an array of slots and two counters.
 */
internal abstract class SlotBuffer<S : Filter<*>> {
    /**
     * Null until slots are allocated; head and size start at zero.
     */
    var slots: Array<S?>? = null

    var head = 0
    var size: Int = 0
}
