package dispatchers

import kotlinx.coroutines.Dispatchers as AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
  /**
   * Read once at construction; later calls return this same dispatcher.
   */
  private val dispatcher: CoroutineDispatcher = AppDispatchers.IO

  override fun getDispatcher(): CoroutineDispatcher = dispatcher
}
