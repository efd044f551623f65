package select

/**
 * Sealed, so every clause kind is one of the interfaces declared in this package.
 */
@Suppress("PackageDirectoryMismatch")
sealed interface SelectClause {

    // Function that registers the clause with a select instance.
    fun regFunc(): (param: Any?, select: SelectInstance<*>, internalResult: Any?) -> Unit

    // Object the clause is bound to.
    fun clauseObject(): Any?

    // Builds the cancellation handler for a result, if the clause has one.
    fun onCancellationConstructor(): ((select: SelectInstance<*>, param: Any?, internalResult: Any?) -> (cause: Throwable) -> Unit)?

    // Turns the clause's internal result into the value handed on.
    fun processResFunc(): (internalResult: Any?, newResult: Any?, clauseObject: Any?) -> Any?

}
