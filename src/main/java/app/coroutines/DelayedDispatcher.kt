package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/** Main dispatcher that also supports delayed execution. */
sealed class DelayedDispatcher : MainCoroutineDispatcher(), Delay
