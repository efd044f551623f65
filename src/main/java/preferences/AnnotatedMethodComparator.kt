/*
 * Sorts reflected methods by whether they carry any annotation, so it suits only collections of
 * java.lang.reflect.Method; any other element makes the cast throw ClassCastException.
 */
package preferences

import java.lang.reflect.Method

// Orders methods without annotations before annotated ones.
class AnnotatedMethodComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val x1 = (o1 as Method).getAnnotations().isNotEmpty()
        val x2 = (o2 as Method).getAnnotations().isNotEmpty()
        // compareValues puts false before true, so two annotated methods compare as equal, and a
        // stable sort keeps their order.
        return compareValues(x1, x2)
    }
}
