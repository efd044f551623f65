/*
 * Gives the coroutine dispatcher to run work on, so callers can swap it out.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
  fun getDispatcher(): CoroutineDispatcher
}
