package app.ranges

import hn.FragmentUtils

open class LongProgression(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<Long> {
    /**
     * A zero step would never advance. Long.MIN_VALUE cannot be negated for the downward case
     * below.
     */
    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    val first: Long = start

    /**
     * The last element in the progression.
     */
    // Moves the end back onto the last value reachable from the start with this step.
    val last: Long = if (step > 0L) {
        // Example: start 1, end 10, step 4 gives mod(10,4)=2 and mod(1,4)=1, so last is 10-1=9 (1,
        // 5, 9).
        if (start < endInclusive) {
            endInclusive - FragmentUtils.mod(FragmentUtils.mod(endInclusive, step) - FragmentUtils.mod(start, step), step)
        } else {
            // When start is not below the end, the progression is empty or has one element, and
            // the end is kept as given.
            endInclusive
        }
    } else {
        if (step >= 0L) throw IllegalArgumentException("Step is zero.")
        // This mirrors the upward case with the positive step, moving the end up onto a reachable
        // value.
        if (start > endInclusive) {
            val negatedStep = -step
            endInclusive + FragmentUtils.mod(FragmentUtils.mod(start, negatedStep) - FragmentUtils.mod(endInclusive, negatedStep), negatedStep)
        } else {
            endInclusive
        }
    }

    /**
     * The step of the progression.
     */
    val step: Long = step

    override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)
}
