/*
 * A contract for objects that can be called with any number of untyped arguments.
 */
package app.func

interface Invokable<R> {
    operator fun invoke(vararg args: Any?): R
}
