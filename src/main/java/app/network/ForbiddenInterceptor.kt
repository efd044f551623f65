/*
 * Watches every response and reports an HTTP 403 to the session handler, then passes the response
 * on unchanged.
 */
package app.network

import event.UserInvalidListener
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import okhttp3.Interceptor
import okhttp3.Response

class ForbiddenInterceptor(val sessionHandler: UserInvalidListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_FORBIDDEN) {
            sessionHandler.onForbidden()
        }
        // Only the callback is added; the 403 response still reaches the caller, and nothing is
        // retried.
        return response
    }
}
