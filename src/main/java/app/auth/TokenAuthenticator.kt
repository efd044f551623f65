/*
 * Handles 401 responses by refreshing the session token and re-signing the failed request. The
 * thread that wins refreshInProgress closes refreshSignal, fetches a token through userProvider,
 * stores it as the sessionKey and reopens the signal. Concurrent threads instead wait on the
 * signal for up to 45 seconds. Returning null tells OkHttp not to retry, which happens for non-401
 * codes and failed refreshes.
 */
package app.auth

import app.credentials.CredentialsPreferences
import app.network.SigningInterceptor
import app.network.TokenRefreshAuthenticator
import app.network2.UserServiceApi
import kotlin.Lazy
import logging.Logger2
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException
import event.UserInvalidListener

class TokenAuthenticator(
    val sessionManager: UserInvalidListener,
    val credentialsPreferences: CredentialsPreferences,
    userProvider: Lazy<out UserServiceApi>,
    private val legacyUrlGenerator: SigningInterceptor
) : Authenticator {

    val userProvider: Lazy<UserServiceApi>


    override fun authenticate(route: Route?, response: Response): Request? {
        val t1 = System.currentTimeMillis()
        var request: Request? = null

        if (response.code == 401) {
            Logger2.tree.note("TokenRefreshManager 401 for: ${response.request.url}")
            val instance = TokenRefreshAuthenticator
            // Becomes false when no fresh token is available to re-sign the request.
            var refreshed = true
            if (instance.refreshInProgress.compareAndSet(false, true)) {
                instance.refreshSignal.close()
                try {
                    val token = instance.fetchToken(userProvider.value)
                    // If credentialsPreferences is same aborting
                    if (token == credentialsPreferences.sessionKey) {
                        // An unchanged token counts as a failed refresh, so the request is not
                        // re-signed with it.
                        throw IllegalStateException("same jwt as previous");
                    }
                    credentialsPreferences.sessionKey = token
                } catch (e: Exception) {
                    Logger2.tree.report(e)
                    // access denied.
                    if (e is HttpException && e.code() == 403) {
                        sessionManager.onForbidden()
                    }
                    // Any failure, the same-token case included, stops the retry.
                    refreshed = false
                } finally {
                    // finally releases the flag and reopens the signal even when the fetch fails,
                    // so waiting threads always wake.
                    instance.refreshInProgress.set(false)
                    instance.refreshSignal.open()
                }
            } else {
                // Waiters retry whenever block returns true, whether or not the other thread's
                // refresh succeeded.
                refreshed = instance.refreshSignal.block(45000L)
            }
            if (refreshed) {
                // The retry is built from the Request stored as the failed request's tag, not from
                // the failed request itself.
                request = legacyUrlGenerator.signRequest(
                    response.request.tag() as Request
                )
            }
        }

        val timeTaken = System.currentTimeMillis() - t1
        Logger2.tree.trace("Execution for LegacyTokenRefreshManager took ${timeTaken}")
        // Runs over 12 seconds are flagged as a missed benchmark, for example a waiter blocked
        // close to the 45-second limit.
        if (timeTaken > 12000L) {
            Logger2.tree.note(" -=[ BENCHMARK MISSED LegacyTokenRefreshManager ]=-  ")
        }
        return request
    }

    init {
        // The unchecked cast widens Lazy<out UserServiceApi> so that value can be read as
        // UserServiceApi.
        this.userProvider = userProvider as Lazy<UserServiceApi>
    }
}
