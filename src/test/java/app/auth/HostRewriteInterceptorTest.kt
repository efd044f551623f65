/*
 * Checks that HostRewriteInterceptor sends a request built for another host to the server named in
 * ServerSettings. A local server is started on a free port and the settings are pointed at it. The
 * response's final request URL and its body then show where the call went.
 */
package app.auth

import android.app.Application
import app.prefs.ServerSettings
import config.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostRewriteInterceptorTest {

    @Test
    fun requestsGoToTheServerOfTheSettings() {
        // Port 0 lets the OS choose a free port, which is read back with port().
        val server = StubServer().start(0)
        try {
            val settings = ServerSettings(RuntimeEnvironment.getApplication())
            settings.setServerUrl("https://localhost/")
            settings.setServerPort(server.port())
            val config = AppConfig().apply { serverSettings = settings }
            val client = OkHttpClient.Builder().addInterceptor(HostRewriteInterceptor(config)).build()
            val request = Request.Builder().url("http://backend.example/pk/en/mobile/config/global").build()
            client.newCall(request).execute().use { response ->
                assertEquals(200, response.code)
                assertEquals("localhost", response.request.url.host)
                assertTrue(response.body!!.string().contains("\"success\":true"))
            }
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
    }
}
