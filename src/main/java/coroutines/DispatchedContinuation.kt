/*
 * AbstractCoroutine that forwards its result to the wrapped continuation: u0 resumes it directly,
 * and v passes it to an.h_2.f with d0.c_2.E(continuation); both first convert the result with
 * hn.c_2.y.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import app.coroutine.c_2
import app.reflect.b_2

open class DispatchedContinuation<in T>(
    context: CoroutineContext,
    @JvmField val continuation: c_2<T>
) : AbstractCoroutine<T>(context, true, true), b_2 {

    /**
     * Null unless the wrapped continuation also implements b_2.
     */
    final override val callerFrame: b_2? get() = continuation as? b_2
    public override fun u0(result: Any?) = continuation.resumeWith(hn.c_2.y(result, continuation))

    public override fun v(result: Any?) {
        an.h_2.f(d0.c_2.E(continuation), hn.c_2.y(result, continuation), null, 2)
    }

    final override fun Y() = true
}
