package select

import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

@Suppress("PackageDirectoryMismatch")
interface SelectInstance<in R> {

    // Takes a handle belonging to this select.
    fun disposeOnCompletion(handle: DisposableHandle)

    /**
     * Returns whether this clause won the select; once one clause has won, later calls from other
     * clauses are expected to lose.
     */
    fun trySelect(clauseObject: Any, result: Any): Boolean

    // Receives a value from a clause.
    fun selectInRegistrationPhase(value: Any?)

    /**
     * Context of the waiting select, used by clauses that need to schedule or dispatch work.
     */
    val context: CoroutineContext

}
