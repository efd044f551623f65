/*
 * Supplies Dispatchers.IO as the only coroutine dispatcher and returns the same instance on every
 * call.
 */
package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO

  override fun getDispatcher(): CoroutineDispatcher = dispatcher
}
