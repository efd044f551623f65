package app.auth

import app.credentials.CredentialsPreferences
import app.network2.UserServiceApi
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import com.alsabex.modules.login.api.model.login.Token
import java.io.IOException
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * OkHttp interceptor that refreshes the X-AUTH token when its expiry_time claim is in the past,
 * then resends the request signed with the stored session key.
 */
class TokenInterceptor : Interceptor {

    private val sessionApi: UserServiceApi by inject(UserServiceApi::class.java)
    private val credentialPrefs: CredentialsPreferences by inject(CredentialsPreferences::class.java)

    private val refreshLock = ReentrantLock()
    private val refreshing = AtomicBoolean(false)
    private val pendingCount = AtomicInteger(0)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        try {
            val url = originalRequest.url.toString()
            // Calls to these endpoints skip the expiry check, so fetching a new token never
            // re-enters the refresh path.
            if (url.contains("auth/otp/validate") ||
                url.contains("user-service")
            ) return chain.proceed(chain.request())

            //Retrieve token from Headers
            val sessionToken: String = originalRequest.header("X-AUTH") ?: ""
            // Utilizing Auth0 Lib, decode token
            val jwt: JWT? = try {
                // A missing header becomes an empty string, which fails to decode and leaves jwt
                // null, so the request goes out unchanged.
                JWT(sessionToken)
            } catch (e: DecodeException) {
                null
            }
            jwt?.let {
                //Retrieve expiry_time claim from token
                val timestamp: Instant? = try {
                    val rawClaim = jwt.claims["expiry_time"]
                    val claimAsString: String? = rawClaim?.asString()
                    if (claimAsString != null) {
                        // expiry_time is read as a string of epoch seconds, e.g. "1700000000"
                        // becomes that Instant; a non-numeric value lands in the catch below.
                        val time = Instant.ofEpochSecond(claimAsString.toLong())
                        time
                    } else null
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
                //If timestamp cannot be retrieved proceed w/ current auth header
                if (timestamp == null) return chain.proceed(originalRequest)

                //Compare retrieved timestamp to current time
                if (timestamp.isBefore(Instant.now())) {
                    Timber.e("Token determined to be invalid")
                    // If the current token has exceeded the expiry time we need to call the login api to refresh the token
                    val newRequest: Request =
                        refreshAndSign(originalRequest, timestamp)
                    // Once the token has been updated,
                    // add the new token to the header then continue the original request
                    Timber.d("Attempt to proceed chain with updated Headers")
                    // Only an expired token reaches here; a still-valid token falls through to the
                    // unchanged request at the end.
                    return chain.proceed(newRequest)
                }
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(" " + Unit)
        }
        // A failure in the token check still sends the original request; an I/O error from the
        // call itself is rethrown above rather than sent a second time.
        return chain.proceed(originalRequest)
    }

    private fun refreshAndSign(request: Request, instant: Instant): Request {
        var signedRequest = request
        try {
            // The count rises before the thread blocks on the lock, so the holder can tell whether
            // others are still queued behind it.
            pendingCount.incrementAndGet()
            refreshLock.lock()
            pendingCount.decrementAndGet()
            //If a token refresh is already in progress
            if (refreshing.get()) // Refresh completed by first caller, use refreshed token in Requests
                // A thread that acquires the lock after another has refreshed skips the network
                // call and signs with the stored key.
                signedRequest = addAuthHeader(request)
            else { /* If there is no refresh pending, proceed to refresh first token
                                and then all pending Requests signed w/ refreshed token
                               */
                Timber.e("Token will be updated: ${request.url.encodedPath}")
                // Runs while holding the lock, so only one thread fetches a token at a time.
                refreshToken(instant)
                // Mark the token as refreshed for the threads still waiting on the lock
                refreshing.compareAndSet(false, true)
                // Add new refreshedToken to request header
                signedRequest = addAuthHeader(request)
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        } finally {
            // When no thread is still waiting, the flag is cleared so the next expired token
            // triggers a new refresh.
            if (pendingCount.get() == 0) {
                Timber.e("Latch has been released " + Thread.currentThread().name)
                // The last waiting thread resets the flag for the next refresh
                refreshing.compareAndSet(true, false)
            }
            // Unlocked in finally so a failed refresh never leaves other requests blocked.
            refreshLock.unlock()
        }
        // If refreshing throws, the original unsigned request is returned.
        return signedRequest
    }

    private fun refreshToken(instant: Instant) {
        Timber.d("Attempting to update token from updateToken(timestamp: DateTime)")
        try {
            val now = Instant.now()
            // Recheck against the current time; the caller already saw the token as expired.
            if(instant.isBefore(now) ) {
                val token: Token? =
                    sessionApi.getToken().blockingFirst()
                // A null token stores the string "null" as the session key.
                credentialPrefs.sessionKey = token?.token.toString()
                Timber.e("Token updated, token is(....)")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("Exception ${Unit}")
        }
    }

    /**
     * header() replaces any existing X-AUTH value instead of adding a second one.
     */
    private fun addAuthHeader(request: Request): Request {
        return request.newBuilder()
            .header(
                "X-AUTH",
                credentialPrefs.sessionKey
            ).method(request.method, request.body)
            .build()
    }
}
