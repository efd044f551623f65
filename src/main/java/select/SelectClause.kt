package select

/**
 * Sealed, so every clause kind is one of the interfaces declared in this package.
 */
@Suppress("PackageDirectoryMismatch")
sealed interface SelectClause {

    // Function that registers the clause with a select instance.
    fun a(): (param: Any?, select: SelectInstance<*>, internalResult: Any?) -> Unit

    // Object the clause is bound to.
    fun b(): Any?

    // Builds the cancellation handler for a result, if the clause has one.
    fun c(): ((select: SelectInstance<*>, param: Any?, internalResult: Any?) -> (cause: Throwable) -> Unit)?

    // Turns the clause's internal result into the value handed on.
    fun d(): (internalResult: Any?, newResult: Any?, clauseObject: Any?) -> Any?

}
