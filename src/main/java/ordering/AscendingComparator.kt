/*
 * Orders Comparable values naturally; reversed() hands back the DescendingComparator singleton
 * instead of a wrapper.
 */
package ordering

object AscendingComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }


    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }

}
