/*
 * Handles 401 responses by refreshing the session token and rebuilding the failed request. Other
 * codes, and URLs containing auth/otp/validate or user-service, get no retry unless they match
 * au_service/toggle or users?include_telco=true. The shared refreshInProgress flag lets one thread
 * fetch the token while refreshSignal, closed during the fetch, holds other threads for up to 45
 * seconds. A successful refresher, and waiters once the signal opens, re-run
 * ApiRequestInterceptor.prepareRequest on the tagged request so it picks up the stored X-AUTH. A
 * null result makes OkHttp deliver the 401 as is.
 */
package app.network

import android.os.ConditionVariable
import app.credentials.CredentialsPreferences
import app.network2.UserServiceApi
import kotlin.Lazy
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger2
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException
import event.UserInvalidListener

/**
 * userServiceProvider is resolved only when a refresh actually runs; urlGenerator rebuilds the
 * retries.
 */
class TokenRefreshAuthenticator(
    val sessionManager: UserInvalidListener,
    val credentials: CredentialsPreferences,
    val userServiceProvider: Lazy<UserServiceApi>,
    val urlGenerator: ApiRequestInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val startTime = System.currentTimeMillis()
        // Stays null unless a retry is built, and null ends the retry for this response.
        var request: Request? = null
        if (response.code == 401) {
            val urlString = response.request.url.toString()
            // these calls are retried even though they match the auth paths below
            val isForcedRefresh =
                urlString.contains("au_service/toggle") || urlString.contains("users?include_telco=true")
            val isAuthCall = urlString.contains("auth/otp/validate") || urlString.contains("user-service")
            // Example: .../user-service/users?include_telco=true matches both tests and is still
            // refreshed, while .../auth/otp/validate alone is not.
            if (isForcedRefresh || !isAuthCall) {
                run refresh@{
                    Logger2.log.warn("TokenRefreshManager 401 for: " + response.request.url)

                    // compareAndSet admits a single refresher, which closes refreshSignal so that
                    // threads taking the else branch wait on it.
                    if (refreshInProgress.compareAndSet(false, true)) {
                        refreshSignal.close()
                        try {
                            val userService = userServiceProvider.value
                            val newJwt = fetchToken(userService)
                            // A token equal to the stored one counts as a failure, so no retry is
                            // sent with the key that was just rejected.
                            if (credentials.getSessionKey() == newJwt) {
                                throw IllegalStateException("same jwt as previous")
                            }
                            credentials.setSessionKey(newJwt)
                        } catch (e: Exception) {
                            // On any failure the flag and signal are reset before leaving, which
                            // releases waiters and lets a later 401 try again. A 403 from the
                            // token call also triggers onForbidden.
                            Logger2.log.logException(e)
                            if (e is HttpException && e.code() == 403) {
                                sessionManager.onForbidden()
                            }
                            refreshInProgress.set(false)
                            refreshSignal.open()
                            return@refresh
                        }
                        // Success path: reset the flag and open the signal so waiting threads
                        // proceed with the new key.
                        refreshInProgress.set(false)
                        refreshSignal.open()
                    } else {
                        // Waiters give up after 45 000 ms without a retry. Once the signal opens
                        // they continue even if the refresh failed, and rebuild with whatever key
                        // is stored.
                        if (!refreshSignal.block((45 * 1000).toLong())) {
                            return@refresh
                        }
                    }

                    // Re-preparing the tagged request attaches the current session key as X-AUTH.
                    request = urlGenerator.prepareRequest(response.request.tag() as Request)
                }
            }
        }
        val endTime = System.currentTimeMillis()
        Logger2.log.debug("Execution for TokenRefreshManager took " + (endTime - startTime))
        // A run over 12 000 ms, such as a long wait on the signal, only logs a warning.
        if (endTime - startTime > 12 * 1000) {
            Logger2.log.warn(" -=[ BENCHMARK MISSED TokenRefreshManager ]=-  ")
        }
        return request
    }

    companion object {
        val instance: TokenRefreshAuthenticator? = null
        /**
         * Companion values are shared by every authenticator instance in the process, so
         * concurrent 401s across instances coordinate through them; the signal starts open.
         */
        val refreshSignal = ConditionVariable(true)
        val refreshInProgress = AtomicBoolean(false)

        @JvmStatic
        fun fetchToken(userService: UserServiceApi): String {
            return userService.getToken().blockingFirst().token.toString()
        }
    }
}
