package app.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Named continuation when you don't care about the result.
 */
object EmptyContinuation : app.coroutine.Continuation<Any> {
    override val context: CoroutineContext = EmptyCoroutineContext
    /**
     * Every result, including failures, is dropped without being rethrown.
     */
    override fun resumeWith(result: Result<Any>) {}
}
