package app.errors2

import com.alsabex.api.retrofit.exception.MappedServiceException

/**
 * Adds no mapping of its own; the exception resolves its own details.
 */
class ServiceErrorMapper	 : ApiExceptionHandler {
    override fun map(exception: MappedServiceException): ErrorDetails {
        return exception.resolveBackendError()
    }
}
