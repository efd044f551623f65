/*
 * Declares a cancellation flag plus suspending and non-suspending calls that each receive a resume
 * value.
 */
package semaphore

interface SemaphoreWaiter {
    val isCancelled: Boolean

    suspend fun suspendResume(value: Any?)

    fun completeResume(value: Any?)
}
