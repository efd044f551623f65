/*
 * Rewrites each outgoing OkHttp request: intercept passes the chain's request through
 * prepareRequest and proceeds with the result. For GET it adds uuid (when absent) and sin query
 * parameters if multiLinePreferences gives a non-empty sin, then re-encodes query values with
 * Uri.encode. For form and JSON POST bodies it adds a uuid field when absent. It then rewrites
 * v1/v4 URLs, sets User-Agent and X-AUTH, and tags the result with the working request so
 * TokenRefreshAuthenticator can run prepareRequest on it again after a token refresh.
 */
package app.network

import android.net.Uri
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.Locale
import logging.Logger2
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import util.uuid

/**
 * userAgent fills the User-Agent header, credentials supplies the X-AUTH session key and
 * multiLinePreferences supplies the sin used for GET calls.
 */
@Instrumented
class ApiRequestInterceptor(
    val userAgent: String,
    val credentials: CredentialsPreferences,
    val multiLinePreferences: MultiLinePreferences
) : Interceptor {

    /**
     * Runs once per call in the chain; the prepared request fully replaces the original before
     * proceed.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = prepareRequest(chain.request())
        return chain.proceed(request)
    }

    /**
     * The builder starts from the original req, so headers and body come from it. The URL comes
     * only from the builder.url calls below, which overwrite the initial URL on every path.
     */
    fun prepareRequest(req: Request): Request {
        var request = req
        val builder: Request.Builder = request.newBuilder()
        // requestUrlString is the working URL. Every branch ends by passing it to builder.url, so
        // changing request alone does not change what is sent.
        var requestUrlString: String = request.url.toString()
        // Collects the re-encoded query. When it is non-empty, the old query has been stripped
        // from requestUrlString and this text is appended to it.
        val queryString = StringBuilder("")
        val rose: String = request.method
        if ("GET".equals(rose, ignoreCase = true)) {
            val sin: String = multiLinePreferences.getSin()
            // With an empty sin the uuid/sin step is skipped and the GET URL keeps its original
            // parameters.
            if (sin.isNotEmpty()) {
                var httpUrlBuilder: HttpUrl.Builder = request.url.newBuilder()
                // uuid is added only when absent, so a request passed through again keeps its
                // first uuid. For example, /x?a=1 becomes /x?a=1&uuid=<random>&sin=<sin>.
                if (!request.url.queryParameterNames.contains("uuid")) {
                    httpUrlBuilder.addQueryParameter("uuid", uuid().toString())
                }
                httpUrlBuilder = httpUrlBuilder.addQueryParameter("sin", sin)
                val requestBuilder: Request.Builder = request.newBuilder().url(httpUrlBuilder.build())
                request = OkHttp3Instrumentation.build(requestBuilder)

                // Refresh the working string so the re-encoding and v1/v4 rewrites below see uuid
                // and sin.
                requestUrlString = request.url.toString()
            }
            val queryCount: Int = request.url.querySize
            // Rebuilding runs only when every parameter name is distinct, because
            // queryParameter(key) returns just the first value of a repeated name. Example:
            // a=1&b=x y has querySize 2 and two names, so it becomes ?a=1&b=x%20y.
            if (queryCount > 0 && request.url.queryParameterNames.size == queryCount) {
                // rebuild the query with Uri-encoded values
                var firstQuery = true
                for (key in request.url.queryParameterNames) {
                    val value: String? = request.url.queryParameter(key)
                    if (firstQuery) {
                        firstQuery = false
                        queryString.append("?" + key + "=" + Uri.encode(value))
                    } else {
                        queryString.append("&" + key + "=" + Uri.encode(value))
                    }
                }
                // Remove the old encoded query so the rebuilt queryString can take its place at
                // the end.
                requestUrlString =
                    requestUrlString.replace(
                        "?" + request.url.encodedQuery,
                        ""
                    )
            }
        } else if ("POST".equals(request.method, ignoreCase = true)) {
            val body: RequestBody? = request.body
            // Only bodies with a positive known length are rewritten; contentLength() is -1 when
            // unknown, so such bodies keep the original body from the builder.
            if (body != null && body.contentLength() > 0) {
                val stringType: String = body.contentType().toString()
                // Form fields are copied in their already-encoded form, so existing values are not
                // encoded twice, and uuid is appended once if no field has that name.
                if (stringType.contains("application/x-www-form-urlencoded")) {
                    val body1 = request.body as FormBody
                    val bodyBuilder = FormBody.Builder()
                    val fieldCount = body1.size
                    var hasUuid = false
                    for (i in 0 until fieldCount) {
                        val field = body1.name(i)
                        bodyBuilder.addEncoded(body1.encodedName(i), body1.encodedValue(i))
                        if (field == "uuid") {
                            hasUuid = true
                        }
                    }
                    if (!hasUuid) {
                        bodyBuilder.add("uuid", uuid().toString())
                    }
                    // Replaces the body carried over from the original request.
                    builder.post(bodyBuilder.build())
                } else if (stringType.contains("application/json")) {
                    // The JSON text is read fully into a buffer so it can be parsed and rewritten.
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    var content = buffer.readUtf8()
                    // Only a top-level JSON object gets a uuid. If parsing fails, for example on
                    // an array, the error is logged and the original text is sent unchanged.
                    try {
                        val obj = JSONObject(content)
                        if (!obj.has("uuid")) {
                            obj.put("uuid", uuid().toString())
                        }
                        content = JSONObjectInstrumentation.toString(obj)
                    } catch (e: Exception) {
                        Logger2.log.error("body is invalid JSONObject, must be a JSONArray")
                    }
                    // The rebuilt body keeps the original content type.
                    val newBody: RequestBody =
                        RequestBody.create(body.contentType(), content)
                    builder.post(newBody)
                    buffer.skip(buffer.size)
                }
                val buffer1 = Buffer()
                body.writeTo(buffer1)
                buffer1.readUtf8()
                buffer1.skip(buffer1.size)
            }
        }
        if (queryString.isNotEmpty()) {
            builder.url(requestUrlString + queryString)
        } else {
            builder.url(requestUrlString)
        }
        val isDiscover: Boolean =
            requestUrlString.contains("api/v3/discover") || requestUrlString.contains("v1/api/marketplace") || requestUrlString.contains(
                "api/v3/user-service"
            ) || requestUrlString.contains("v1/mobile/layout/help/list") || requestUrlString.contains(
                "v4/"
            )

        if (isDiscover) {
            if (queryString.isNotEmpty()) {
                builder.url(requestUrlString + queryString)
            } else {
                builder.url(requestUrlString)
            }
        }
        if ((requestUrlString.contains("v4/") || requestUrlString.contains("v1/")) && !requestUrlString.contains(
                "api/v3/user-service"
            )
        ) {
            // v1/v4 paths carry the device language and the /cl/ segment
            var v4Url: String = requestUrlString.replace("/en/", "/" + Locale.getDefault().language + "/")
            v4Url = v4Url.replace("/sg/", "/cl/")
            // The /api removal applies only to v4 URLs without discover, and String.replace
            // removes every occurrence.
            if (!v4Url.contains("v1/") && !v4Url.contains("discover")) {
                v4Url = v4Url.replace("/api", "")
            }

            if (queryString.isNotEmpty()) {
                builder.url(v4Url + queryString)
            } else {
                builder.url(v4Url)
            }
        }
        // header replaces any existing value. X-AUTH therefore always carries the session key
        // stored at the moment of the call, which is how a retry built after a refresh gets the
        // new token.
        builder.header("User-Agent", userAgent)
        builder.header("X-AUTH", credentials.getSessionKey())
        // For GET the tag already carries uuid and sin; for POST it is the original request. The
        // authenticator reads it back through tag().
        builder.tag(request)
        // Built through the instrumentation wrapper instead of builder.build().
        return OkHttp3Instrumentation.build(builder)
    }
}
