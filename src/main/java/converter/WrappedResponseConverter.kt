/*
 * Turns a wrapped service response body into its inner data, or throws the exception parsed from
 * the same bytes as the error type. The factory builds each converter and supplies cloneBody, so
 * every parse reads a fresh copy of the one buffer.
 */
package converter

import com.google.gson.JsonSyntaxException
import okio.Buffer
import okhttp3.ResponseBody
import result2.ServiceResult
import retrofit2.Converter
import java.io.IOException

// Unwraps a WrappedResponse body. The body is buffered first so it can be parsed
// a second time as the error type when the service reports a failure.
class WrappedResponseConverter(
    private val delegate: Converter<ResponseBody, *>,
    private val factory: WrappedResponseConverterFactory,
    private val errorDelegate: Converter<ResponseBody, *>,
    private val isIterable: Boolean
) : Converter<ResponseBody, Any> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        val buffer = Buffer()
        buffer.writeAll(value.source())
        value.source().close()

        try {

            val serviceResult = delegate
                .convert(factory.cloneBody(body = value, buffer = buffer))!! as ServiceResult<*>

            // A failure needs both a non-zero code and success explicitly false, so a null success
            // or a code of 0 returns the data as usual.
            if (serviceResult.code != 0 && serviceResult.success == false) {

                val error = errorDelegate.convert(factory.cloneBody(body = value, buffer = buffer))!!

                with(error as ServiceResult<*>) {
                    throw this.data as Exception
                }
            }
            return serviceResult.data
        } catch (e: Exception) {
            // For list types, a syntax error from the wrapped parse is treated as an error body
            // and rethrown as its parsed exception; any other exception propagates unchanged.
            if (e is JsonSyntaxException && isIterable) {
                val error = errorDelegate.convert(factory.cloneBody(body = value, buffer = buffer))!!

                with(error as ServiceResult<*>) {
                    throw this.data as Exception
                }
            }
            throw e
        }
    }

}
