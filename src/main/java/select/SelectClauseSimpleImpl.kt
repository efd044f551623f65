/*
 * Clause built from only a parameter and a registration function; each SelectClause accessor
 * returns a stored field unchanged, the result-processing function is the same for every instance,
 * and there is no cancellation handler.
 */
package select

import kotlinx.coroutines.selects.SelectKt

@Suppress("PackageDirectoryMismatch")
class SelectClauseSimpleImpl(
    @JvmField val param: Any?,
    @JvmField val regFunction: (param: Any?, select: SelectInstance<*>, internalResult: Any?) -> Unit
) : SelectClauseSimple {
    /**
     * Fixed at construction rather than passed in, so every instance shares this one function.
     */
    @JvmField
    val processResult:
            (internalResult: Any?, newResult: Any?, clauseObject: Any?) -> Any? = SelectKt.a

    /**
     * Always null, so a caller of onCancellationConstructor() must handle a clause without a cancellation handler.
     */
    @JvmField
    val onCancellation:
            ((select: SelectInstance<*>, param: Any?, internalResult: Any?) -> (cause: Throwable) -> Unit)? = null

    override fun regFunc() = regFunction

    override fun clauseObject() = param

    override fun onCancellationConstructor() = onCancellation

    override fun processResFunc() = processResult
}
