/*
 * The conversion tries three sources in order and stops at the first one that gives a result.
 */
package errors

import android.content.Context
import app.errors2.toGeneralException
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.localization.getString

/**
 * Turns a failed call into a GeneralServiceException with a title and message to show: the error
 * the backend sent when its body can be read, else the generic error texts.
 */
object ErrorHandler {
    /** A request waiting to be sent again; any error clears it. */
    @JvmField
    var pendingRequest: Any? = null

    @JvmStatic
    fun toServiceException(throwable: Throwable, context: Context?): GeneralServiceException =
        throwable as? GeneralServiceException
            ?: runCatching { throwable.toGeneralException() }.getOrNull()
            ?: GeneralServiceException(-1, getString("dialog_error_title"), "",
                getString("dialog_error_message_unknown"))
}
