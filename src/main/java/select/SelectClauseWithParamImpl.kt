/*
 * Clause whose parameter, registration function, result processor and optional cancellation
 * builder all come from the constructor. Each SelectClause accessor returns its field unchanged,
 * and no member uses Q.
 */
package select

@Suppress("PackageDirectoryMismatch")
class SelectClauseWithParamImpl<Q>(
    @JvmField val param: Any?,
    @JvmField val regFunction: (param: Any?, select: SelectInstance<*>, internalResult: Any?) -> Unit,
    @JvmField val processResult:
        (internalResult: Any?, newResult: Any?, clauseObject: Any?) -> Any?,
    @JvmField val onCancellation:
    ((select: SelectInstance<*>, param: Any?, internalResult: Any?) -> (cause: Throwable) -> Unit)?
) : SelectClauseWithParam<Q> {
    override fun regFunc() = regFunction

    override fun clauseObject() = param

    override fun onCancellationConstructor() = onCancellation

    override fun processResFunc() = processResult
}
