/*
 * Makes ordinary calls wait while the shared token refresh flag is set, so they go out after the
 * refresh rather than racing it.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class RefreshWaitInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // While a token refresh is running, other calls wait (up to 45 s) for it to finish; the
        // refresh call itself (users/token) goes on.
        val url = chain.request().url.toString()
        val refreshPending = TokenRefreshAuthenticator.refreshInProgress.get()
        if (refreshPending && !url.contains("users/token")) {
            // Once the wait ends, by signal or by timeout, the request proceeds anyway; the flag
            // is not checked again.
            TokenRefreshAuthenticator.refreshSignal.block(45000)
        }
        return chain.proceed(chain.request())
    }
}
