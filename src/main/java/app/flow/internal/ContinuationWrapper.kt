/*
 * Hands every result straight to the delegate but reports its own context, and exposes the
 * delegate as caller frame only when it is one.
 */
package app.flow.internal

import app.reflect.CallerFrame
import kotlin.coroutines.CoroutineContext

class ContinuationWrapper<T>(
    val delegate: app.coroutine.Continuation<T>,
    override val context: CoroutineContext,
) : app.coroutine.Continuation<T>, CallerFrame {
    override val callerFrame: CallerFrame?
        get() = delegate as? CallerFrame

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
