/*
 * Orders Comparable values from largest to smallest; reversed() returns the AscendingComparator
 * singleton.
 */
package ordering

object DescendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }


    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator
    }

}
