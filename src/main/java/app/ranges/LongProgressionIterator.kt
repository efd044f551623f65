/*
 * Produces Long values first, first+step, and so on, stopping after it returns last.
 * LongProgression moves last back so that whole steps reach it.
 */
package app.ranges

class LongProgressionIterator(first: Long, last: Long, step: Long): LongIterator() {
    val finalElement = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    val step = step
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Once the value equal to last is returned, hasNext is cleared, so one more call throws.
        // For example, 10, 4, -3 yields 10, 7, 4.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
