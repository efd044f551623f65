/*
 * Turns failures from network calls into the app's two error types, MappedServiceException and
 * GeneralServiceException. For a Retrofit HttpException, the response error body is read as UTF-8
 * text. It is then parsed either with Gson into a response type picked by jsonParseError or, by
 * default, with org.json by looking up known wrapper keys. Transport-level errors are built from
 * their title and message, and an exception already of the target type passes through. The
 * OrUnknown and OrDefault variants wrap these so callers always get a non-null error, falling back
 * to fixed codes or string resources.
 */
package app.errors2

import android.content.Context
import com.alsabex.api.http.exception.TransportLevelException
import com.alsabex.api.retrofit.exception.AppErrorCodes
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.api.retrofit.response.WrappedResponse
import com.google.gson.Gson
import org.json.JSONObject
import pk.com.onic.R
import result2.FailureResponse
import result2.MappedFailureResponse
import result2.ServiceResult
import java.lang.reflect.Type
import java.net.UnknownHostException
import retrofit2.HttpException
import com.google.gson.reflect.TypeToken

/**
 * A getter, so each access builds a new instance; it uses UNKNOWN's toString() rather than its
 * errorCode.
 */
val unknownError: MappedServiceException
    get() = MappedServiceException(AppErrorCodes.UNKNOWN.toString())


/**
 * A non-negative [jsonParseError] picks the response type the error body is parsed as;
 * otherwise the body's "failure" object is read directly.
 */
fun Throwable.toMappedException(jsonParseError: Int = -1): MappedServiceException? {
    // An HttpException with no response or no error body yields null.
    return if (this is HttpException) {
        this.response()?.let { response ->
            response.errorBody()?.let { errorBody ->
                var mappedError: MappedServiceException? = null
                if (jsonParseError > -1) {
                    // 1 picks FailureResponse, 2 picks WrappedResponse of MappedServiceException,
                    // 3 picks MappedFailureResponse, and any other non-negative value, such as 0
                    // or 7, picks WrappedResponse of GeneralServiceException.
                    val type: Type = when (jsonParseError) {
                        1 -> {
                            TypeToken.getParameterized(FailureResponse::class.java).type
                        }
                        2 -> {
                            TypeToken.getParameterized(WrappedResponse::class.java,
                                    MappedServiceException::class.java).type
                        }
                        3 -> {
                            TypeToken.getParameterized(MappedFailureResponse::class.java).type
                        }
                        else -> {
                            TypeToken.getParameterized(WrappedResponse::class.java,
                                    GeneralServiceException::class.java).type
                        }
                    }
                    // This branch has no try, so malformed JSON from Gson propagates to the
                    // caller; a parsed result whose data is null becomes ERROR_GENERIC_EXCEPTION.
                    val serviceResult: ServiceResult<*> = Gson().fromJson<ServiceResult<*>>(
                            errorBody.source().buffer().readUtf8(), type)
                    mappedError = serviceResult.data as MappedServiceException?
                            ?: MappedServiceException(AppErrorCodes.ERROR_GENERIC_EXCEPTION.errorCode)

                } else {
                    // Any exception while reading or parsing the body becomes
                    // ERROR_GENERIC_EXCEPTION.
                    try {
                        val res = errorBody.source().buffer().readUtf8()
                        val jsonObject = JSONObject(res)
                        // isNull is true for both a missing key and a JSON null. A "failure" value
                        // that is not an object leaves mappedError null. For example,
                        // {"failure":{"errorCode":"E12"}} gives an exception with "E12" in both
                        // arguments, while a failure object without errorCode gives UNKNOWN's code
                        // twice.
                        if (jsonObject.isNull("failure").not()) {
                            jsonObject.optJSONObject("failure")?.let { failure: JSONObject ->
                                mappedError = MappedServiceException(
                                        failure.optString("errorCode", AppErrorCodes.UNKNOWN.errorCode),
                                        failure.optString("errorCode", AppErrorCodes.UNKNOWN.errorCode))
                            }
                        } else {
                            mappedError = MappedServiceException(AppErrorCodes.ERROR_GENERIC_EXCEPTION.errorCode)
                        }

                    } catch (e: Exception) {
                        mappedError = MappedServiceException(AppErrorCodes.ERROR_GENERIC_EXCEPTION.errorCode)
                    }

                }
                // Value of the whole block, which may still be null.
                mappedError
            }
        }
    } else if (this is TransportLevelException) {
        // With a null message the let yields null, so the function returns null; other throwables
        // pass through when already mapped, or else become unknownError.
        this.message?.let {
            return MappedServiceException(this.errorTitle, it)
        }
    } else {
        (this as? MappedServiceException) ?: unknownError
    }
}

/**
 * Never returns null. An HttpException goes through the default org.json path, which turns parse
 * errors into a generic code, and a null result falls back to unknownError. UnknownHostException
 * gets ERROR_NO_INTERNET's code in both arguments, and anything else, including
 * TransportLevelException, becomes unknownError.
 */
fun Throwable.toMappedExceptionOrUnknown(context: Context?): MappedServiceException {
    return when (this) {
        is MappedServiceException -> this
        is HttpException -> this.toMappedException()
        is UnknownHostException -> {
            MappedServiceException(
                    AppErrorCodes.ERROR_NO_INTERNET.errorCode,
                    AppErrorCodes.ERROR_NO_INTERNET.errorCode
            )
        }
        else -> null
    } ?: unknownError

}

/**
 * A non-negative [jsonParseError] picks the response type the error body is parsed as;
 * otherwise the body's "result", "error", "failure" or "response" object is read directly.
 */
fun Throwable.toGeneralException(jsonParseError: Int = -1): GeneralServiceException? {

    return if (this is HttpException) {
        this.response()?.let { response ->
            response.errorBody()?.let { errorBody ->
                var mappedError: GeneralServiceException? = null
                if (jsonParseError > -1) {
                    // The same jsonParseError-to-type table as in toMappedException.
                    val type: Type = when (jsonParseError) {
                        1 -> {
                            TypeToken.getParameterized(FailureResponse::class.java).type
                        }
                        2 -> {
                            TypeToken.getParameterized(WrappedResponse::class.java,
                                    MappedServiceException::class.java).type
                        }
                        3 -> {
                            TypeToken.getParameterized(MappedFailureResponse::class.java).type
                        }
                        else -> {
                            TypeToken.getParameterized(WrappedResponse::class.java,
                                    GeneralServiceException::class.java).type
                        }
                    }
                    val serviceResult: ServiceResult<*> = Gson().fromJson(
                            errorBody.source().buffer().readUtf8(), type)
                    // The safe cast gives null when data is null or of another type; there is no
                    // generic default here.
                    mappedError = serviceResult.data as? GeneralServiceException?


                } else {
                    // No try here, so a body that is not valid JSON throws to the caller;
                    // toGeneralExceptionOrDefault catches it.
                    val res = errorBody.source().buffer().readUtf8()
                    JSONObject(res).run {
                        // Keys are tried in the order result, error, failure, response, and only
                        // the first non-null one is used. If it is not an object, the result is
                        // null even when a later key holds an object.
                        if (this.isNull("result").not()) {
                            // "code" takes precedence over "error_code"; with both missing the
                            // code is -1. A missing message, title or description gives "".
                            optJSONObject("result")?.let { errorObject ->
                                mappedError = GeneralServiceException(
                                        errorObject.optInt("code", errorObject.optInt("error_code", -1)),
                                        errorObject.optString("title", ""),
                                        errorObject.optString("description", ""),
                                        errorObject.optString("message")
                                )
                            }
                        } else if (this.isNull("error").not()) {
                            // Read with the same code and text rules as "result".
                            optJSONObject("error")?.let { errorObject ->
                                mappedError = GeneralServiceException(
                                        errorObject.optInt("code", errorObject.optInt("error_code", -1)),
                                        errorObject.optString("title", ""),
                                        errorObject.optString("description", ""),
                                        errorObject.optString("message")
                                )
                            }
                        } else if (this.isNull("failure").not()) {
                            // Unlike result and error, only "code" is read here, so a body with
                            // just "error_code" gets -1.
                            optJSONObject("failure")?.let { errorObject ->
                                mappedError = GeneralServiceException(
                                        errorObject.optInt("code", -1),
                                        errorObject.optString("title", ""),
                                        errorObject.optString("description", ""),
                                        errorObject.optString("message")
                                )
                            }
                        } else if (this.isNull("response").not()) {
                            // The title is always empty, and the last field comes from this
                            // object's "error" key rather than "message".
                            optJSONObject("response")?.let { errorObject ->
                                mappedError = GeneralServiceException(
                                        errorObject.optInt("code", -1),
                                        "",
                                        errorObject.optString("description", ""),
                                        errorObject.optString("error")
                                )
                            }
                        }
                    }
                }
                // Null when none of the four keys is present.
                mappedError
            }
        }
    } else if (this is TransportLevelException) {
        // The message fills both description and the last field; missing texts give "".
        GeneralServiceException(
                -1,
                this.errorTitle ?: "",
                this.message ?: "",
                this.message ?: ""
        )
    } else {
        // Passes through an existing GeneralServiceException; any other throwable gives null.
        this as? GeneralServiceException
    }
}

/**
 * Never returns null. An HttpException is parsed in the default key-lookup mode, and any exception
 * it throws is swallowed into the fallback. UnknownHostException gets the no-internet title and
 * body with the shared footer. Every other case, including a null parse, gets the generic title,
 * footer and body strings, all with code -1.
 */
fun Throwable.toGeneralExceptionOrDefault(context: Context): GeneralServiceException {
    return when (this) {
        is GeneralServiceException -> this
        is HttpException -> try {
            this.toGeneralException()
        } catch (e: Exception) {
            null
        }
        is UnknownHostException -> {
            GeneralServiceException(
                    -1,
                    context.getString(R.string.data_loading_error_no_internet_message_title),
                    context.getString(R.string.data_loading_error_message_footer),
                    context.getString(R.string.data_loading_error_no_internet_message_body)
            )
        }
        else -> null
    } ?: GeneralServiceException(
            -1,
            context.getString(R.string.data_loading_error_message_title),
            context.getString(R.string.data_loading_error_message_footer),
            context.getString(R.string.data_loading_error_message_body)

    )
}
