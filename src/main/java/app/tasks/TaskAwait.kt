/*
 * Suspends until a Play services Task finishes, then returns its result or rethrows its exception.
 * A cancelled task throws CancellationException instead. Tasks that are already complete are
 * resolved without suspending.
 */
package app.tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
  // fast path
  if (isComplete) {
    val e = exception
    return if (e == null) {
      if (isCanceled) {
        throw CancellationException("Task $this was cancelled normally.")
      } else {
        result
      }
    } else {
      throw e
    }
  }

  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener(DirectExecutor, TaskCompletionListener(cont))
  }
}
