/*
 * A no-argument getter that can be called directly, through get(), with varargs, or as a function.
 */
package app.func

interface Getter<V> : VarargGetter<V>, () -> V {
    interface GetterFunction<V> : VarargFunction<V>, () -> V

    fun asFunction(): GetterFunction<V>

    fun get(): V
}
