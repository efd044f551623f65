/*
 * Exercises the buy-plan web page that LoginRegistrationActivity opens and the sign-in paths the
 * page drives through its web view client. openBuyPlan publishes the page addresses in remote
 * config and starts the activity with NAV_BUY_PLAN. signIn requests and validates a one-time code
 * over HTTPS against the test application's server, as the web page would, and returns the session
 * token. The tests hand that token to the web view client, either in a redirect recorded in
 * history or in a silent-login link, and check where the app goes and what it stores. The second
 * test also follows browser and logout links.
 */
package com.alsabex.selfcare.v2.login

import android.content.Intent
import android.net.Uri
import android.webkit.WebViewClient
import app.core.DeviceIdProvider
import app.viewmodel.ActionViewModel.ViewState
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.main.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J9: buy a plan on the web page; the page's sign-in redirect signs the user in silently. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class WebSignUpTest {

    /**
     * Guest page address; the logged-in page is this address with /mine appended.
     */
    private val plans = "https://shop.operator.test/plans"

    /** Opens the buy-plan page as the intro screen's Explore button does, and returns it. */
    private fun openBuyPlan(): Pair<LoginRegistrationActivity, WebSignUpFragment> {
        setRemoteConfig(
            "web_plan_select",
            """{"enabled":true,"plan_selection_url_guest":{"staging":"","production":"$plans","preProd":""},""" +
                """"plan_selection_url_logged_in":{"staging":"","production":"$plans/mine","preProd":""}}"""
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginRegistrationActivity::class.java)
            .putExtra("NAV_BUY_PLAN", true)
        val activity = Robolectric.buildActivity(LoginRegistrationActivity::class.java, intent).setup().get()
        // Returns once the web page fragment exists; the !! fails the test otherwise.
        return activity to waitFor { find(activity, WebSignUpFragment::class.java) }!!
    }

    /** Signs in on the stand-in server as the web page does, and returns the session token it issues. */
    private fun signIn(phone: String): String {
        // Posts JSON to the server's user-service path on its local port and returns the
        // response's result object; a failing status makes inputStream throw, which fails the
        // test.
        fun post(path: String, body: JsonObject): JsonObject {
            val url = URL("https://localhost:${TestAmApplication.server.port()}/api/v3/user-service/v6/cl/en/mobile/$path")
            val http = url.openConnection() as HttpsURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            // use closes the output stream once the body is written.
            http.outputStream.use { it.write(body.toString().toByteArray()) }
            return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonObject("result")
        }
        // The first call asks for a code and returns a requestId; the second pairs it with the
        // server's last code for the phone.
        val requestId = post("signin/otp", JsonObject().apply { addProperty("phone_no", phone) })["requestId"].asString
        val login = JsonObject().apply {
            addProperty("requestId", requestId)
            addProperty("otpCode", TestAmApplication.server.lastOtp(phone))
        }
        // The validated login's auth_token is the session token the tests embed in page addresses.
        return post("signin/validate-otp", login)["auth_token"].asString
    }

    @Test
    fun planPageSignInRedirectLandsOnTheMainScreen() {
        val (activity, page) = openBuyPlan()
        val web = page.wvContent
        val deviceId = DeviceIdProvider.getDeviceUuid(activity, "pk.com.onic")
        // The page opens with language, channel, device id, app version code and web view marker
        // appended in this order, so a change to the order or to any value fails the comparison.
        assertEquals(
            "$plans?langCode=en_us&channel=app&device_id=$deviceId&app_version_code=52&webview=1",
            shadowOf(web).lastLoadedUrl
        )

        // The page signs the user in and goes on to its dashboard with the session; the web view loads that page
        // itself and then records it in its history.
        val redirect = "https://shop.operator.test/dashboard?auth_token=${signIn("3001234567")}"
        val client: WebViewClient = shadowOf(web).webViewClient
        // False leaves loading to the web view; the sign-in must then come from the address
        // reaching history.
        assertFalse(client.shouldOverrideUrlLoading(web, redirect))
        // Recording the redirect in history is what hands the token to the app here.
        client.doUpdateVisitedHistory(web, redirect, false)

        assertEquals(MainActivity::class.java.name, nextActivity(activity)?.component?.className)
    }

    @Test
    fun pageLinksSignInSilentlyOpenOutsideAndEndTheSession() {
        val (activity, page) = openBuyPlan()
        val web = page.wvContent
        val client: WebViewClient = shadowOf(web).webViewClient
        val credentials = page.getUserSession()

        // A silent sign-in stores the session and loads the user, but the page stays open.
        assertTrue(client.shouldOverrideUrlLoading(web, "webfront://login?silent_login_token=${signIn("3217654321")}"))
        // Waits for the login flow to settle back to idle before the stored session is checked.
        waitFor { page.getLoginFlowViewModel().state.value as? ViewState.IdleState }!!
        assertTrue(credentials.isLoggedIn())
        assertEquals("u-1002", credentials.getUserId())
        // No activity starts, since a silent sign-in keeps the page open.
        assertNull(shadowOf(activity).nextStartedActivity)

        // A browser: link opens the page outside the app, over https.
        assertTrue(client.shouldOverrideUrlLoading(web, "browser://shop.operator.test/terms"))
        val outside = nextActivity(activity)!!
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://shop.operator.test/terms", outside.dataString)

        // The page logging out ends the app's session and goes back to the intro screen.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://shop.operator.test/logged_out"))
        assertEquals(HomeIntroScreen::class.java.name, nextActivity(activity)?.component?.className)
        assertFalse(credentials.isLoggedIn())
        // The session key is cleared to an empty string, not left as it was.
        assertEquals("", credentials.sessionKey)
        assertTrue(activity.isFinishing)
    }
}
