/*
 * Declares a match's range and value, plus a next() operator that returns another RegexMatch or
 * null.
 */
package text.regex

import app.ranges.IntRange

public interface RegexMatch {
    public val range: IntRange

    public val value: String

    public operator fun next(): RegexMatch?
}
