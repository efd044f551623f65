package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * An optional element on the coroutine context to intercept coroutine continuations.
 */
public interface ContinuationInterceptor : CoroutineContext.Element {
  /**
   * The key that defines *the* context interceptor.
   */
  companion object Key : CoroutineContext.Key<ContinuationInterceptor>

  /**
   * Returns a continuation that wraps the given [continuation] and intercepts its resumptions.
   */
  public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

  /**
   * Called when a continuation returned by [interceptContinuation] is no longer needed.
   * Does nothing by default.
   */
  public fun releaseInterceptedContinuation(continuation: Continuation<*>) { }
}
