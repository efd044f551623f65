/*
 * Checks each OkHttp call in a fixed order. It first rejects requests while a stored rate-limit
 * block is still active, then requires connectivity. It then proceeds and buffers the whole
 * response body, which checkResponseBody and checkHttpStatus inspect. A 403 becomes
 * InvalidUserException, and other unsuccessful codes become HttpStatusException or
 * HttpStatusDetailedException. RateLimitState.blockException is shared state: intercept reads and
 * clears it, and checkHttpStatus may replace it on a 503.
 */
package app.auth

import app.core.NetworkUtils
import com.alsabex.api.http.exception.HttpStatusDetailedException
import com.alsabex.api.http.exception.HttpStatusException
import com.alsabex.api.http.exception.InvalidUserException
import com.alsabex.api.http.exception.NetworkException
import com.alsabex.api.http.exception.NoConnectionException
import com.alsabex.api.http.exception.ServerNotFoundException
import com.alsabex.selfcare.AmApplication
import errors.ErrorBody
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.Calendar
import java.util.TimeZone
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONException
import ratelimit.RateLimitState

/**
 * Interceptors.
 */
class ErrorInterceptor : Interceptor {
    /**
     * Error interceptor when read http responses.
     *
     * @param chain   interceptor decorator.
     * @return        http response interceptor.
     * @throws        HttpStatusDetailedException
     *                HttpStatusException
     *                ServerNotFoundException
     *                NetworkException
     *                NoConnectionException
     *                InvalidUserException
     */
    override fun intercept(chain: Interceptor.Chain): Response {
         // A request passes when no block is stored, blockUntil is 0, or the current time in
         // millis is past blockUntil. For example, with blockUntil 1000, a time of 1500 passes and
         // 900 rethrows the stored exception.
         if (RateLimitState.blockException == null
            || RateLimitState.blockException?.blockUntil == 0L
            || Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.timeInMillis > (RateLimitState.blockException?.blockUntil ?: 0L)
        ) {
            // Continue
        } else {
            throw RateLimitState.blockException!!
        }

        // Reached only when the block is absent or expired, so the state is reset before the call
        // goes out.
        RateLimitState.blockException = null
        // Offline requests fail with NoConnectionException before the chain proceeds.
        if (!NetworkUtils.isNetworkAvailable(AmApplication.getContext())) {
            throw NoConnectionException()
        }

        try {
            val request = chain.request()
            val response = chain.proceed(request)
            if (response.code() !== 200) {
                Logger2.tag("LegacySentinel").log(request.url().toString() + " + Code: " + response.code())
            }
            // With no body, the source is null and responseBodyString stays null, which
            // checkResponseBody rejects for a 200.
            val responseSource = response.body()?.source()
            responseSource?.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val responseBuffer = responseSource?.buffer()
            // Reading from a clone leaves the buffered bytes in place, so the returned response
            // still carries its full body.
            val responseBodyString = responseBuffer?.clone()?.readString(Charset.forName("UTF-8"))
            val responseCode = response.code()

            // Deal with response body.
            checkResponseBody(response, responseBodyString)

            // Handle 403
            if (responseCode == 403)
                // Checked before checkHttpStatus, so a 403 surfaces as InvalidUserException rather
                // than a status error.
                throw InvalidUserException()

            // Deal with http response status codes.
            checkHttpStatus(response, responseBodyString)
            // Only 200, 201 and 204 get here, and a 200 only with a readable body.
            return response
        } catch (ex: UnknownHostException) {
            Logger2.tag("LegacySentinel").log("Http Method failed " + ex.message)
            // Caught before IOException because UnknownHostException is a subclass of it.
            throw ServerNotFoundException()
        } catch (ex: IOException) {
            Logger2.tag("LegacySentinel").log("Http Method failed " + ex.message)
            throw NetworkException(ex)
        }
    }

    /**
     * Validate response body.
     *
     * @param response  http response.
     * @param body      http response body.
     * @throws          HttpStatusException
     */
    @Throws(HttpStatusException::class)
    fun checkResponseBody(response: Response, body: String?) {
        val responseCode = response.code()
        // Both checks apply only to code 200. A missing ResponseBody and an unreadable (null) body
        // string throw the same exception.
        if (responseCode == 200
            && response.body() == null
        ) {
            throw HttpStatusException(
                responseCode,
                "Unexpected empty response body"
            )
        }
        if (responseCode == 200
            && body == null
        ) {
            throw HttpStatusException(
                responseCode,
                "Unexpected empty response body"
            )
        }
    }

    /**
     * Validate response code.
     *
     * @param response  http response.
     * @param body      http response body.
     * @throws          HttpStatusDetailedException
     *                  HttpStatusException
     */
    @Throws(HttpStatusException::class, HttpStatusDetailedException::class)
    fun checkHttpStatus(
        response: Response,
        body: String?
    ) {
        // Check status code
        val responseCode = response.code()
        val receivedMillis = response.receivedResponseAtMillis()
        val sentMillis = response.sentRequestAtMillis()
        // Success codes return here, so error-body parsing runs only for other codes.
        if (responseCode == 200 || responseCode == 201 || responseCode == 204) {
            return
        }

        // A missing or whitespace-only error body gives a plain HttpStatusException.
        if (body == null || body.isBlank()) {
            throw HttpStatusException(
                responseCode,
                "Unexpected HTTP(S) result: " + response
            )
        }

        // Parse the body and extract the error fields.
        var errorBody: ErrorBody? = null
        // If ErrorBody throws JSONException, errorBody stays null and the plain exception below is
        // thrown.
        try {
            if (responseCode != 204)
                errorBody = ErrorBody(body)
        } catch (ignored: JSONException) {

        }

        // Deal with body.
        if (errorBody != null) {
            val detailedException = HttpStatusDetailedException(
                responseCode,
                "Unexpected HTTP(S) result: " + response,
                errorBody
            )
            // A 503 replaces the stored block only when one is already present, so later requests
            // compare against this exception.
            if (detailedException.httpCode == 503
                && RateLimitState.blockException != null
            ) {
                RateLimitState.blockException = detailedException
            }
            throw detailedException
        } else {
            throw HttpStatusException(
                responseCode,
                "Unexpected HTTP(S) result: " + response
            )
        }
    }
}
