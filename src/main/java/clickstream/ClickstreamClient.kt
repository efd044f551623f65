/*
 * Holds the HTTP pieces for sending clickstream events. These are an OkHttp client whose logging
 * interceptor runs before the pass-through interceptor, a request builder preset with the topic
 * URL under baseUrl and an Accept header, and the JSON media type for request bodies.
 */
package clickstream

import app.http.PassThroughInterceptor
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

@Instrumented
class ClickstreamClient constructor(clientName: String, baseUrl: String, passThroughInterceptor: PassThroughInterceptor, interceptor: HttpLoggingInterceptor) {
    val mediaType = "application/vnd.kafka.json.v2+json".toMediaType()
    val client: OkHttpClient =
        OkHttpClient().newBuilder()
                .addInterceptor(interceptor)
                .addInterceptor(passThroughInterceptor)
                .build()
    val requestBuilder = Request.Builder().url("$baseUrl/topics/data.events.mobile.clickstream")
        .addHeader("Accept", "application/vnd.kafka.v2+json")
}
