/*
 * Follows email login from the login form to the web sign-in page and then into the app's own
 * Google sign-in. Remote config enables Google and the web page with a production address. The
 * test fills the email field, continues, and checks the address and query the page's web view
 * loaded. It then asks the web view client to handle a Google address, takes the activity that
 * starts, and feeds back a cancelled result to check that the failure leaves the page and the
 * session as they were.
 */
package com.alsabex.selfcare.v2.login

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebViewClient
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.setRemoteConfig
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.google.android.gms.common.api.ApiException
import crash.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R

/** J8: log in with an email address (the app sends it on to the web sign-in page) or with Google. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class EmailLoginTest {

    @Test
    fun emailGoesOnToTheWebSignInPageWhoseGoogleButtonStartsGoogleSignIn() {
        // Only the production entry carries this address, and the page's loaded address is later
        // compared with it.
        val signInPage = "https://id.operator.test/login"
        setRemoteConfig(
            "sns_login_enabled",
            """{"google_enabled":true,"auid_enabled":true,"auid_url":{"staging":"","production":"$signInPage","preProd":""}}"""
        )
        // login_email is on by default, so the login screen asks for an email address.
        val activity = Robolectric.buildActivity(LoginRegistrationActivity::class.java).setup().get()
        val form = waitFor { find(activity, LoginSNSFragment::class.java) }!!
        form.emailInput.setText("ayesha@example.com")
        form.requireView().findViewById<View>(R.id.bContinue).performClick()

        val page = waitFor { find(activity, WebSignUpFragment::class.java) }!!
        val loaded = Uri.parse(shadowOf(page.wvContent).lastLoadedUrl)
        // The query is stripped before comparing, so the added parameters can be checked one by
        // one instead.
        assertEquals(signInPage, loaded.buildUpon().clearQuery().build().toString())
        assertEquals("app", loaded.getQueryParameter("channel"))
        assertEquals("1", loaded.getQueryParameter("webview"))

        // The page's Google button goes to Google's sign-in; the app starts its own Google sign-in for it.
        val client: WebViewClient = shadowOf(page.wvContent).webViewClient
        // True means the web view does not load the address itself; the app handles it by starting
        // an activity.
        assertTrue(client.shouldOverrideUrlLoading(page.wvContent, "https://accounts.google.com/o/oauth2/v2/auth"))
        val google = nextActivity(activity)!!
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.component?.className)

        // Without Play services Google signs nobody in: the failure is reported, nobody is signed in and the page stays.
        shadowOf(activity).receiveResult(google, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the most recent report is inspected, so the sign-in failure must be the last thing
        // reported.
        assertTrue(CrashReporter.getInstance().core.exceptions.last() is ApiException)
        assertFalse(page.getUserSession().isLoggedIn())
        // Same instance, so the page was neither replaced nor reopened.
        assertSame(page, find(activity, WebSignUpFragment::class.java))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
