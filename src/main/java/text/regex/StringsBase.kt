/*
 * Chains onto IndentStrings so that NumberParsing can extend it, and adds no members.
 */
package text.regex

internal open class StringsBase : IndentStrings()
