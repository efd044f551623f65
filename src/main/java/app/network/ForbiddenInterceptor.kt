package app.network

import app.session.SessionListener
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import okhttp3.Interceptor
import okhttp3.Response

class ForbiddenInterceptor(val sessionHandler: SessionListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_FORBIDDEN) {
            sessionHandler.onForbidden()
        }
        return response
    }
}
