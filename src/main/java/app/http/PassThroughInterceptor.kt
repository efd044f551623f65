/*
 * Adds an OkHttp interceptor that hands each request to the rest of the chain and returns its
 * response; IOException from proceed propagates to the caller.
 */
package app.http

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Forwards every request unchanged; the constructor arguments are not used.
 */
class PassThroughInterceptor(context: Context, host: Any?, userPath: Any?, name: Any?, password: Any?, version: Int) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }
}
