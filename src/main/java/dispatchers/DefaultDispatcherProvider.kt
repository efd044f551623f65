package dispatchers

import coroutines.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
  /**
   * Read once at construction; later calls return this same dispatcher.
   */
  private val dispatcher: CoroutineDispatcher = AppDispatchers.background

  override fun getDispatcher(): CoroutineDispatcher = dispatcher
}
