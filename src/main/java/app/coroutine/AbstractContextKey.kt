package app.coroutine

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Base class for [Key] implementations.
 *
 * Keys can form a hierarchy through [baseKey]; the topmost key of that hierarchy is kept.
 *
 * @param [E] the final context element type.
 * @param [B] the type of the [Element] that can be stored under this key at runtime.
 * @param baseKey the parent key of this key.
 * @param safeCast the safe cast operator. Implementations should simply return `it as? E`.
 */
public abstract class AbstractContextKey<B : Element, out E : B>(
  baseKey: Key<B>,
  private val safeCast: (Element) -> E?
) : Key<E> {
  /**
   * Follows nested keys upward so every key in a chain shares one topmost key; a plain Key is its
   * own top.
   */
  private val topmostKey: Key<*> = if (baseKey is AbstractContextKey<*, *>) baseKey.topmostKey else baseKey
}
