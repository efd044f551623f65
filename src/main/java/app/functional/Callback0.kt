package app.functional

import kotlin.Function

/**
 * Function that takes no arguments and returns an R.
 */
interface Callback0<out R> : Function<R> {
    /** Invokes the function.  */
    operator fun invoke(): R
}
