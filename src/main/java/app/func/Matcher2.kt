/*
 * Extends Matcher with a matches test against any value, including null.
 */
package app.func

interface Matcher2<T> : Matcher {
    fun matches(other: Any?): Boolean
}
