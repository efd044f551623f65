/*
 * Combines vararg invocation with io.a_2 and adds no members of its own.
 */
package app.func

interface VarargFunction<R> : Invokable<R>, io.a_2<R>
