/*
 * Cuts a string to its first or last n characters. An n above the length yields the whole string,
 * and a negative n fails require with IllegalArgumentException.
 */
package text.regex

internal open class StringTruncation : kotlin.text.a_2() {
    companion object {
        @JvmStatic
        fun String.takeLast(n: Int): String {
            require(n >= 0) { "Requested character count $n is less than zero." }
            val length = this.length
            return substring((length - n).coerceAtLeast(0))
        }

        @JvmStatic
        fun String.take(n: Int): String {
            require(n >= 0) { "Requested character count $n is less than zero." }
            return substring(0, n.coerceAtMost(this.length))
        }
    }
}
