/*
 * Pairs a fixed value with a mutable boolean flag that starts false.
 */
package app.holder

class ValueHolder<T>(val value: T) {
    var flag: Boolean = false
}
