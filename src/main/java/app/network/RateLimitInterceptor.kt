/*
 * Turns an HTTP 429 response into a thrown RateLimitException so callers get an exception instead
 * of a response. The body is read as a JSON object whose "message" field holds a second,
 * JSON-encoded RateLimitErrorResponse. Any failure while parsing is logged and leaves the payload
 * null. Responses with any other status pass through untouched.
 */
package app.network

import app.logging.Logger2
import com.alsabex.api.retrofit.exception.RateLimitException
import com.alsabex.api.retrofit.response.RateLimitErrorResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

@Instrumented
class RateLimitInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 429) {
            val rateLimitResponse = try {
                val body = response.body
                // A missing body becomes "", which makes JSONObject throw; the generic catch below
                // handles that and yields null.
                val jsonString = body?.string() ?: ""
                val jsonObject = JSONObject(jsonString);
                // The message field is a JSON string that is parsed a second time, by Gson through
                // the New Relic wrapper.
                val messageString = jsonObject.getString("message")
                val gson = Gson();
                GsonInstrumentation.fromJson(gson, messageString, RateLimitErrorResponse::class.java)
            } catch (ioException: IOException) {
                Logger2.tag("RateLimitInterceptor")
                    .log("Unable to Parse RateLimit Response: ${ioException.message}")
                null
            } catch (e: Exception) {
                Logger2.tag("RateLimitInterceptor")
                    .log("Something went wrong when parsing RateLimit Response: ${e.message}")
                null
            }
            // Reached for every 429, even when parsing failed, so the exception may carry a null
            // payload.
            throw RateLimitException(rateLimitResponse)
        }
        return response
    }
}
