package app.functional

import io.Function

/**
 * Function that takes two arguments and returns an R.
 */
interface Callback2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(first: P1, second: P2): R
}
