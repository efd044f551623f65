/*
 * Parses decimal strings into Int or Long. Each function returns null instead of throwing for
 * empty input, a lone sign, any non-digit or a value out of range. Both functions build the result
 * as a negative number and negate it at the end for positive input, so the same overflow checks
 * cover both signs.
 */
package text.regex

import chars.checkRadix

internal open class NumberParsing : StringsBase() {
    companion object {
        // Digits are accumulated as a negative number so that the minimum value fits;
        // the bound checked before each multiplication is narrowed once it is first crossed.
        @JvmStatic
        fun String.parseInt(): Int? {
            checkRadix(10)
            val length = this.length
            if (length == 0) return null
            var result = 0
            val firstChar = this[0]
            var limit = -2147483647
            var index = 1
            val isNegative: Boolean
            // A first character below '0' must be a sign followed by at least one more character,
            // and digits then start after it; otherwise digits start at index 0.
            if (firstChar < '0') {
                if (length == 1) return null
                if (firstChar == '-') {
                    limit = Int.MIN_VALUE
                    isNegative = true
                } else {
                    if (firstChar != '+') return null
                    isNegative = false
                }
            } else {
                isNegative = false
                index = 0
            }
            var limitBeforeMul = -59652323
            while (index < length) {
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) return null
                // Example "2147483648": after nine digits result is -214748364. The bound then
                // narrows to limit / 10 = -214748364, and -2147483640 is below limit + 8 =
                // -2147483639, so null is returned. "-2147483648" passes because its limit is
                // Int.MIN_VALUE.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) return null
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) return null
                }
                val scaled = result * 10
                if (scaled < limit + digit) return null
                result = scaled - digit
                index++
            }
            // result is never positive here, so "+7" builds -7, which is negated to 7.
            return if (isNegative) result else -result
        }

        @JvmStatic
        fun String.parseLong(): Long? {
            checkRadix(10)
            val length = this.length
            if (length == 0) return null
            var index = 0
            val firstChar = this[0]
            var limit = -9223372036854775807L
            // Starts true but is cleared for '+' and for a leading digit, so only '-' leaves it
            // set.
            var isNegative = true
            if (firstChar < '0') {
                if (length == 1) return null
                if (firstChar == '-') {
                    limit = Long.MIN_VALUE
                    index = 1
                } else {
                    if (firstChar != '+') return null
                    isNegative = false
                    index = 1
                }
            } else {
                isNegative = false
            }
            var result = 0L
            var limitBeforeMul = -256204778801521550L
            while (index < length) {
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) return null
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) return null
                }
                val scaled = result * 10
                val digitValue = digit.toLong()
                if (scaled < limit + digitValue) return null
                result = scaled - digitValue
                index++
            }
            return if (isNegative) result else -result
        }
    }
}
