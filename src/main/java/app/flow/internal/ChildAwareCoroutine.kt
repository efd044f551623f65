package app.flow.internal

import app.coroutine.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException
import scope.ScopedCoroutine

// A ChildCancelledException counts as handled; any other cause goes to cancelWith
internal class ChildAwareCoroutine<T>(context: CoroutineContext, uCont: Continuation<T>) :
    ScopedCoroutine<T>(context, uCont) {

    /**
     * A ChildCancelledException returns true without ever calling cancelWith.
     */
    override fun childCancelled(cause: Throwable?): Boolean =
        if (cause is ChildCancelledException) true else cancelWith(cause)
}
