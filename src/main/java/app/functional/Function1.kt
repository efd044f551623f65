package app.functional

import io.Function

/**
 * Function that takes one argument and returns an R.
 */
interface Function1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    operator fun invoke(first: P1): R
}
