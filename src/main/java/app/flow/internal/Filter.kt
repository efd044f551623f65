/*
 * Abstract predicate: each subclass decides whether a given element passes test.
 */
package app.flow.internal

internal abstract class Filter<F> {
    abstract fun test(element: F): Boolean
}
