/*
 * Small helpers between throwables, service exceptions and dialog texts: asError passes the
 * throwable to ErrorHandler, toDisplayError copies title and message, and raiseError, typed
 * Nothing, can end any branch.
 */
package errors

import android.content.Context
import com.alsabex.api.retrofit.exception.GeneralServiceException

/**
 * A failure turned into the title and message a dialog shows.
 */
class DisplayError(val title: String, val message: String)

fun Throwable.asError(context: Context?): GeneralServiceException = ErrorHandler.toServiceException(this, context)

fun GeneralServiceException.toDisplayError(): DisplayError = DisplayError(title, message)

/**
 * For events a screen never expects to receive.
 */
fun raiseError(): Nothing = throw IllegalStateException("Unexpected event")
