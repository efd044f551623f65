/*
 * A thin Java-callable wrapper: map returns whatever toMappedException gives, null included,
 * without catching anything.
 */
package errors

import app.errors2.toMappedException
import com.alsabex.api.retrofit.exception.MappedServiceException

/**
 * Maps a failure of a backend call to the service exception that carries its error code; null
 * when an HTTP error has no body to read.
 */
object ErrorMapper {
    @JvmStatic
    fun map(error: Throwable): MappedServiceException? = error.toMappedException()
}
