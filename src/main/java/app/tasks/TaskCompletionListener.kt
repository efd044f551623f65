/*
 * Resumes a coroutine continuation when its Task completes. The exception is checked first, so a
 * failed task resumes with that exception. A cancelled task cancels the continuation, and any
 * other task resumes it with its result.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TaskCompletionListener<TResult>(
  private val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {

  override fun onComplete(task: Task<TResult>) {
    task.exception?.let { e ->
      continuation.resumeWithException(e)
    } ?: run {
      if (task.isCanceled) {
        continuation.cancel(null)
      } else {
        continuation.resume(task.result)
      }
    }
  }
}
