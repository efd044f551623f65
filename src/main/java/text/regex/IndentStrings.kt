/*
 * Makes StringsKt__IndentKt open for subclassing inside the module and adds no members.
 */
package text.regex

import kotlin.text.StringsKt__IndentKt

internal open class IndentStrings : StringsKt__IndentKt()
