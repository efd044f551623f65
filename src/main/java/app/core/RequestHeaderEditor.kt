/*
 * Wraps an OkHttp request so headers can be added to, or taken off, a builder copy, while lookups
 * read a snapshot of the original headers.
 */
package app.core

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Request

@Instrumented
class RequestHeaderEditor(val request: Request) {
    val requestBuilder: Request.Builder
    val headers: Map<String, List<String>>
    val urlBuilder: StringBuilder

    init {
        requestBuilder = request.newBuilder()
        urlBuilder = StringBuilder(request.url.encodedPath)
        headers = request.headers.toMultimap()
    }

    fun addHeader(key: String, headerValue: String) {
        requestBuilder.addHeader(key, headerValue)
    }

    /**
     * Lookups use the snapshot, so a header consumed earlier still returns true and runs handler
     * again; values are joined, e.g. a and b give "a,b".
     */
    fun consumeHeader(key: String, handler: (String) -> Unit): Boolean {
        if (headers.containsKey(key)) {
            handler(headers[key]!!.joinToString(","))
            requestBuilder.removeHeader(key)
            return true
        }
        return false
    }
}
