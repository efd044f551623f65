/*
 * Adds a new random UUID as X-REQUEST-ID to every outgoing request. When the backend A/B test flag
 * is on and the test metadata has a non-empty abs value, that value is also sent as X-AB-CONTEXT.
 */
package app.network2

import android.text.TextUtils
import app.remoteconfig.BackendAbTestConfig
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class RequestIdInterceptor(
    val abTestProvider: BackendAbTestConfig
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = originalRequest.newBuilder()
        val requestId = UUID.randomUUID().toString()
        // addHeader appends, so a request that already had this header ends up with two values.
        request.addHeader("X-REQUEST-ID", requestId)

        if (abTestProvider.isBackendAbTestEnabled) {
            // A missing test or missing metadata becomes an empty string, which the check below
            // skips.
            val abs = abTestProvider.backendAbTest?.metadata?.abs ?: ""
            if (!TextUtils.isEmpty(abs)) {
                request.addHeader("X-AB-CONTEXT", abs)
            }
        }

        return chain.proceed(OkHttp3Instrumentation.build(request))
    }
}
