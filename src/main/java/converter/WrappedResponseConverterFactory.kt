/*
 * Builds response converters only for calls whose annotations include ErrorClass, and returns null
 * for the rest so later converter factories handle them. For an annotated call it asks Retrofit
 * for the next converters able to parse the body as WrappedResponse of the declared type and as
 * the error type chosen by the annotation's index. It passes both to WrappedResponseConverter,
 * which calls back into cloneBody to re-read the buffered bytes.
 */
package converter

import app.errors.ErrorClass
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.api.retrofit.response.WrappedResponse
import okio.Buffer
import okhttp3.ResponseBody
import result2.FailureResponse
import result2.MappedFailureResponse
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class WrappedResponseConverterFactory : Converter.Factory() {

    /**
     * Returns a new body over a copy of the buffer, with the original content type and length, so
     * the buffer itself is not drained and can be cloned again for a second parse.
     */
    fun cloneBody(body: ResponseBody, buffer: Buffer): ResponseBody {
        return ResponseBody.create(body.contentType(), body.contentLength(), buffer.clone())
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Only the first ErrorClass annotation counts, and its errorClass value selects the error
        // type.
        val classAnnotation = (annotations.filterIsInstance<ErrorClass>().firstOrNull())

        return when (classAnnotation) {
            null -> null
            else -> {
                val wrapType =
                    com.google.gson.reflect.TypeToken.getParameterized(WrappedResponse::class.java, type).type
                val errorType =
                    errorType(classAnnotation.errorClass)

                // True when the declared type's raw class is Iterable, for example List<Foo>,
                // which lets the converter read a JSON syntax error as an error body.
                val iterable = Iterable::class.java.isAssignableFrom(
                    com.google.gson.reflect.TypeToken.get(type).rawType
                )

                // Passing this factory as the skip point makes Retrofit search only the factories
                // after it, so the lookup does not loop back here.
                val delegate =
                    retrofit.nextResponseBodyConverter<ResponseBody>(this, wrapType, annotations)

                val errorDelegate =
                    retrofit.nextResponseBodyConverter<ResponseBody>(this, errorType, annotations)

                WrappedResponseConverter(delegate, this, errorDelegate, iterable)
            }
        }
    }


    companion object {
        // Maps the error class index from the annotation to the type the error body is parsed as.
        @JvmStatic
        fun errorType(index: Int): Type {
            // Indices 1 to 3 each select their own type; any other value, for example 0 or 4,
            // falls back to WrappedResponse of GeneralServiceException.
            val errorType: Type

            when (index) {
                1 -> {
                    errorType =
                        com.google.gson.reflect.TypeToken.getParameterized(FailureResponse::class.java).type
                }
                2 -> {
                    errorType =
                        com.google.gson.reflect.TypeToken.getParameterized(
                            WrappedResponse::class.java,
                            MappedServiceException::class.java
                        ).type
                }
                3 -> {
                    errorType =
                        com.google.gson.reflect.TypeToken.getParameterized(MappedFailureResponse::class.java).type
                }
                else -> {
                    errorType =
                        com.google.gson.reflect.TypeToken.getParameterized(
                            WrappedResponse::class.java,
                            GeneralServiceException::class.java
                        ).type
                }
            }
            return errorType
        }
    }
}
