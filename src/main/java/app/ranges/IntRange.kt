/*
 * A closed Int interval with step 1, built on IntProgression, that is empty whenever first > last.
 * All empty ranges compare equal and hash to -1, which keeps equals and hashCode consistent.
 */
package app.ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    val start: Int? get() = first

    /**
     * Both bounds are inclusive. On an empty range no value passes both tests, so the result is
     * false.
     */
    fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For example, 1..3 hashes to 31*1+3 = 34.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
