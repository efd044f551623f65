/*
 * Holds one matched text and its IntRange, with data-class equality over both.
 */
package text.regex

import app.ranges.IntRange

internal data class MatchGroup(val value: String, val range: IntRange)
