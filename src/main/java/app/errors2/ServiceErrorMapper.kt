/*
 * Implements ApiExceptionHandler by handing off to the exception's own resolveBackendError, adding
 * no mapping of its own.
 */
package app.errors2

import com.alsabex.api.retrofit.exception.MappedServiceException
import errorcode.BackendErrorCode

class ServiceErrorMapper	 : ApiExceptionHandler {
    override fun map(exception: MappedServiceException): BackendErrorCode {
        return exception.resolveBackendError()
    }
}
