/*
 * A getter that can be called with varargs and declares nothing beyond Invokable.
 */
package app.func

interface VarargGetter<V> : Invokable<V>
