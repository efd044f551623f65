/*
 * Rewrites outgoing requests for mock mode before passing them down the OkHttp chain. When mocking
 * is enabled and the request's first MOCK header value is true, the first occurrence of the
 * logged-in user's id in the encoded path becomes "test". When mocking is disabled, only the MOCK
 * header is stripped.
 */
package app.network2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.io.IOException
import login.LoginPreference
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class MockInterceptor(
    val loginPreference: LoginPreference,
    val mockEnabled: Boolean
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()
        val request = chain.request().newBuilder()
        val originalHeaders = originalRequest.headers.names()
        val url = StringBuilder(originalRequest.url.encodedPath)

        if (mockEnabled) {
            // toBoolean ignores case, so True also counts, while any other value such as yes or 1
            // leaves the path unchanged.
            val mockHeaderFound = if (originalHeaders.contains("MOCK")) {
                originalRequest.headers.values("MOCK").first().toBoolean()
            } else {
                false
            }

            // Example: the path /users/42/profile with user id 42 becomes /users/test/profile;
            // only the first match is replaced.
            if (mockHeaderFound && url.contains(loginPreference.userId)) {
                val startIndex = url.indexOf(loginPreference.userId)
                url.replace(startIndex, startIndex + loginPreference.userId.length, "test")
            }

            // The URL is rebuilt even when nothing was replaced, and the MOCK header stays on the
            // request in this branch.
            request.url(originalRequest.url.newBuilder().encodedPath(url.toString()).build())
        } else {
            request.removeHeader("MOCK")
        }

        return chain.proceed(OkHttp3Instrumentation.build(request))
    }
}
