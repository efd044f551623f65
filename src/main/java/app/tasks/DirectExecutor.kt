package app.tasks

import java.util.concurrent.Executor

/**
 * Executor that runs a task in the current thread.
 */
internal object DirectExecutor : Executor {
  /**
   * Runs the task synchronously on the calling thread, so completion listeners fire inline.
   */
  override fun execute(runnable: Runnable) {
    runnable.run()
  }
}
