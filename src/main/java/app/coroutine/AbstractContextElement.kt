package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Base class for [CoroutineContext.Element] implementations.
 */
public abstract class AbstractContextElement(
  override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
