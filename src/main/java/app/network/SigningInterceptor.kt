/*
 * Rewrites every outgoing request so that the server can check a signature carried in the URL
 * path. First it builds a signable string: GET query parameters sorted by name, POST form fields
 * sorted by name, the length of the largest multipart part, or the raw POST body. When a user key
 * is stored, the MD5 of that string is combined with the user and session keys and hashed again.
 * The user key and the hash are appended to the path, and some endpoints override that URL shape.
 * A final pass may localize the path, then the User-Agent and X-AUTH headers are set.
 */
package app.network

import android.net.Uri
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences
import okio.Buffer
import com.alsabex.api.ezkrypt.DigestAlgorithm
import com.alsabex.api.ezkrypt.Digests
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.util.Locale
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@Instrumented
class SigningInterceptor(
    val userAgent: String,
    val credentialsPreferences: CredentialsPreferences,
    val multiLinePreferences: MultiLinePreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = signRequest(chain.request())
        return chain.proceed(request)
    }

    @Throws(IOException::class)
    fun signRequest(req: Request): Request {
        var request = req
        // The builder is taken from the incoming request, but every branch below sets its URL, so
        // only its method, headers and body come through unchanged.
        val newBuilder: Request.Builder = request.newBuilder()
        val userKey: String? = credentialsPreferences.userKey

        //for signing
        val requestSb = StringBuilder()

        //for GET params
        var requestUrl: String = request.url.toString()
        val queryParams = StringBuilder("")
        if ("GET".equals(request.method, ignoreCase = true)) {
            // The sin parameter is added before signing, so it ends up in the signed string and in
            // the rebuilt query like any other parameter.
            val sin: String = multiLinePreferences.getSin()
            if (sin.isNotEmpty()) {
                //adding sin for GET calls only
                val urlSin: HttpUrl =
                    request.url.newBuilder().addQueryParameter("sin", sin).build()
                request = request.newBuilder().url(urlSin).build().apply {
                    requestUrl = url.toString()
                }
            }

            val queryParamsCount: Int = request.url.querySize
            // queryParameterNames is a set, so a repeated name makes it smaller than querySize;
            // then nothing is signed and queryParams stays empty. For example, ?a=1&a=2 gives a
            // size of 2 against 1 name.
            if (queryParamsCount > 0 && request.url.queryParameterNames.size == queryParamsCount) {
                //query param are there. build the signable string
                var index = 0
                var key: String
                var value: String?
                for (name in request.url.queryParameterNames.sorted()) {
                    key = name
                    value = request.url.queryParameter(name)

                    if (index == 0) {
                        requestSb.append("$key=$value")
                        queryParams.append("?$key=${Uri.encode(value)}")
                    } else {
                        requestSb.append(";$key=$value")
                        queryParams.append("&$key=${Uri.encode(value)}")
                    }
                    index++
                }

                //remove the query params from requestURL
                requestUrl = requestUrl.replace("?" + request.url.encodedQuery, "")
            }
        } else if ("POST".equals(request.method, ignoreCase = true)) {
            // this is only for POST calls...
            val body: RequestBody? = request.body
            // contentLength is -1 when the length is unknown, so such bodies and empty ones add
            // nothing to the signed string.
            if (body != null && body.contentLength() > 0) {
                val mediaType: MediaType? = body.contentType()
                val subtype: String? = mediaType?.subtype
                // MediaType equality compares the whole type string, so a form type with a charset
                // parameter falls through to the later branches.
                if (mediaType == "application/x-www-form-urlencoded".toMediaTypeOrNull()) {
                    //read params from body
                    val formBody: FormBody = request.body as FormBody
                    // A repeated form name keeps its last value, and the TreeMap then orders the
                    // names alphabetically.
                    val paramMap: MutableMap<String, String> = LinkedHashMap()
                    for (i in 0 until formBody.size) {
                        val paramName: String = formBody.name(i)
                        val paramValue: String = formBody.value(i)
                        paramMap[paramName] = paramValue
                    }
                    val orderedMap: Map<String, String> = TreeMap(paramMap)

                    //append orderedMap to the builder
                    val tempSB = StringBuilder()
                    var strMap = ""
                    try {
                        for ((key, value) in orderedMap) {
                            tempSB.append(key).append("=").append(value).append(";")
                        }
                        strMap = tempSB.toString()
                        // The trailing separator is dropped, so fields a=1 and b=2 sign as
                        // "a=1;b=2".
                        if (strMap.endsWith(";")) {
                            strMap = strMap.dropLast(1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // append params
                    requestSb.append(strMap)
                } else if (subtype == "form-data") {
                    //the length of the largest part is signed instead of the content
                    val multipartBody: MultipartBody = request.body as MultipartBody
                    // If there are no parts, length is null and the builder gets the text "null".
                    val biggestPart: MultipartBody.Part? =
                        multipartBody.parts.maxByOrNull { it.body.contentLength() }
                    val length: Long? = biggestPart?.body?.contentLength()
                    requestSb.append(length)
                } else {
                    //append the request body to SB
                    val buffer = Buffer()
                    // The whole body is copied into a buffer and signed as UTF-8 text.
                    body.writeTo(buffer)
                    val contentString: String = buffer.readUtf8()
                    requestSb.append(contentString)
                    buffer.skip(buffer.size)
                }
            }
        }
        // Without a user key the request is not signed; only the query is put back.
        if (userKey != null && userKey.isNotEmpty()) {
            val sessionKey: String = credentialsPreferences.sessionKey
            val payload = "$requestSb".toByteArray(Charsets.UTF_8)
            val digestMD5Hash: String? = Digests.digest(payload, DigestAlgorithm.MD5)
            // Second hash input is "<md5 of payload>;<userKey>;<sessionKey>", and its MD5 becomes
            // the path segment after the user key.
            val baseString = "$digestMD5Hash;$userKey;$sessionKey"
            val hashBase: String? =
                Digests.digest(baseString.toByteArray(Charsets.UTF_8), DigestAlgorithm.MD5)
            // inject the key:signature inside url

            if (queryParams.isNotEmpty()) {
                // Gives .../path/<userKey>/<hash>/?a=..., with the query after a slash. The checks
                // below can replace this URL, and the last one that matches wins.
                newBuilder.url("$requestUrl/$userKey/$hashBase/$queryParams")
            } else {
                newBuilder.url("$requestUrl/$userKey/$hashBase")
            }
            // For refresh, register/auth, credit card status and gcm/set, the URL is rebuilt from
            // requestUrl alone, so the rebuilt query is not sent.
            if (requestUrl.contains("registration/refresh")) {
                newBuilder.url("$requestUrl/$userKey")
            }
            if (requestUrl.contains("registration/register")
                || requestUrl.contains("registration/auth")
                || requestUrl.contains("update/creditcard/status")
            ) {
                newBuilder.url(requestUrl)
            }
            if (requestUrl.contains("gcm/set"))
            {
                newBuilder.url("$requestUrl/$userKey")
            }
        } else {
            if (queryParams.isNotEmpty()) {
                newBuilder.url(requestUrl + queryParams)
            } else {
                newBuilder.url(requestUrl)
            }
        }

        // && binds tighter than ||, so this matches any v4/ URL, or a v1/ URL outside
        // api/v3/user-service. It replaces every URL chosen above, dropping the key and hash
        // segments. For example, .../api/v4/en/x with the language "fr" becomes .../v4/fr/x.
        if (requestUrl.contains("v4/") || requestUrl.contains("v1/") && !requestUrl.contains("api/v3/user-service")) {
            val updatedUrl: String = (requestUrl.replace(
                "/en/",
                "/" + Locale.getDefault().language + "/"
            )).replace("/api", "")
            if (queryParams.isNotEmpty()) {
                newBuilder.url(updatedUrl + queryParams)
            } else {
                newBuilder.url(updatedUrl)
            }
        }

        // header() replaces any existing value, and X-AUTH carries the session key even when the
        // request was not signed.
        newBuilder.header("User-Agent", userAgent)
        newBuilder.header("X-AUTH", credentialsPreferences.sessionKey)
        // The tag holds the request as it stood before the rewrite, including any added sin, under
        // its Object tag.
        newBuilder.tag(request)
        return newBuilder.build()
    }

}
