/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. Each call passes
 * a direct executor and the coroutine's continuation, wrapped as an OutcomeReceiver, so the caller
 * resumes with the result or the reported error is thrown. The sealed base declares the
 * operations, and SystemMeasurementController gets the manager from a Context when it is
 * constructed.
 */
package app.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Because the class is sealed, its subclasses must be declared in the same package and module.
 */
sealed class MeasurementController {

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerWebSource(registrationRequest: RegistrationRequest)

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun deleteRegistrations(deletionParams: DeletionParams)

    abstract suspend fun deleteScopedRegistrations(deletionParams: ScopedDeletionParams)

    class SystemMeasurementController(context: Context) : MeasurementController() {
        // If getSystemService returns null, the explicit non-null type makes this assignment throw
        // during construction.
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        // Runnable::run runs the receiver callback on whichever thread the manager uses, so the
        // coroutine is resumed directly from that thread with the status Int.
        override suspend fun getMeasurementApiStatus(): Int =
            suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
            }

        override suspend fun registerWebSource(registrationRequest: RegistrationRequest) {
            suspendCancellableCoroutine<Unit> {
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
        }

        // The success value is typed Any and discarded. The function returns once the receiver
        // reports success, and otherwise throws the reported exception.
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(attributionSource, inputEvent, Runnable::run, continuation.asOutcomeReceiver())
            }
        }

        // Uses the same continuation pattern as registerSource, with the trigger Uri as the only
        // input.
        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(trigger, Runnable::run, continuation.asOutcomeReceiver())
            }
        }


        override suspend fun deleteRegistrations(deletionParams: DeletionParams) {
            suspendCancellableCoroutine<Unit> {
                DeletionRequest.Builder()
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
        }

        override suspend fun deleteScopedRegistrations(deletionParams: ScopedDeletionParams) {
            suspendCancellableCoroutine<Unit> {
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
