/*
 * Presents the groups of a match result as a list of strings, reading each one from result.a on
 * demand.
 */
package text.regex

import collections.BaseList
import kotlin.text.MatcherMatchResult

/**
 * Provides a read-only [Collection] view over captured regular expression groups.
 */
public class MatchGroupCollection(internal val result: MatcherMatchResult) : BaseList<String>() {
    override val size: Int
        get() = result.a.groupCount() + 1

    override public fun contains(element: String): Boolean = super.contains(element)
    public override operator fun get(index: Int): String {
        // A group that group(index) returns as null reads as "", so it cannot be told apart from
        // an empty capture.
        return result.a.group(index) ?: ""
    }
    override public fun indexOf(element: String): Int = super.indexOf(element)
    override public fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
}
