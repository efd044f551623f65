package app.errors2

import com.alsabex.api.retrofit.exception.MappedServiceException
import errorcode.BackendErrorCode

/**
 * Maps a [MappedServiceException] to the error details it carries.
 */
interface ApiExceptionHandler {

    /**
     * Must return details for every exception; the return type admits no null.
     */
    fun map(exception: MappedServiceException): BackendErrorCode
}
