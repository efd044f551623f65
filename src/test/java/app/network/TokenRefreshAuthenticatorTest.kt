/*
 * Checks TokenRefreshAuthenticator against a refresh call that the backend refuses with 403. A 401
 * on an ordinary endpoint makes one refresh attempt, reports forbidden once and gives up,
 * returning no retried request. A 401 on the OTP sign-in endpoint returns null without any
 * refresh.
 */
package app.network

import android.app.Application
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences
import app.network2.UserServiceApi
import com.alsabex.modules.login.api.model.login.Token
import event.UserInvalidListener
import io.reactivex.Observable
import java.lang.reflect.Proxy
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshAuthenticatorTest {

    @Test
    fun refreshRefusedWith403EndsTheSessionAndSignInCallsAreNotRefreshed() {
        val context = RuntimeEnvironment.getApplication()
        var forbidden = 0
        var refreshes = 0
        val refused = HttpException(retrofit2.Response.error<Token>(403, "{}".toResponseBody()))
        // A dynamic proxy implements the service interface. getToken counts the attempt and
        // returns an Observable failing with the 403. Any other method throws, so an unexpected
        // call fails the test.
        val userService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserServiceApi::class.java)) { _, method, _ ->
            if (method.name != "getToken") throw UnsupportedOperationException(method.name)
            refreshes++
            Observable.error<Token>(refused)
        } as UserServiceApi
        val credentials = CredentialsPreferences(context)
        val authenticator = TokenRefreshAuthenticator(
            object : UserInvalidListener { override fun onForbidden() { forbidden++ } },
            credentials, lazyOf(userService), ApiRequestInterceptor("ua", credentials, MultiLinePreferences(context))
        )
        // A minimal 401 response whose request carries the given URL, the shape OkHttp hands to an
        // authenticator.
        fun unauthorized(url: String) = Response.Builder().request(Request.Builder().url(url).build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

        assertNull(authenticator.authenticate(null, unauthorized("https://localhost/mobile/users/profile")))
        assertEquals(1, refreshes)
        assertEquals(1, forbidden)

        // The counters stay at 1: the sign-in URL neither triggers a refresh nor reports
        // forbidden.
        assertNull(authenticator.authenticate(null, unauthorized("https://localhost/api/v3/user-service/signin/otp")))
        assertEquals(1, refreshes)
        assertEquals(1, forbidden)
    }
}
