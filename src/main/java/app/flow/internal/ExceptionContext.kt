/*
 * Pairs a failure cause with a context and delegates all context lookups to it.
 */
package app.flow.internal

import kotlin.coroutines.CoroutineContext

internal class ExceptionContext(
    val cause: Throwable,
    val context: CoroutineContext
) :
    CoroutineContext by context
