/*
 * A two-argument getter that can also be called with varargs or turned into a function.
 */
package app.func

interface BiGetter<D, E, V> : VarargGetter<V>, (D, E) -> V {
    interface BiGetterFunction<D, E, V> : VarargFunction<V>, (D, E) -> V

    fun asFunction(): BiGetterFunction<D, E, V>
}
