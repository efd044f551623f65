/*
 * Opens the in-app web page through the main activity's route 18001 with a URL on the test server,
 * and checks the web view loaded that URL. It then reports a page start on the close address to
 * the web view's client, which must finish the activity with RESULT_OK.
 */
package com.alsabex.selfcare.util.webview

import android.app.Activity
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** X1: the in-app web page opens a page of the stand-in server; the page's close link closes it with a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class InAppWebPageTest {

    @Test
    fun webPageLoadsAndItsCloseLinkClosesIt() {
        // Points at the test server's port over HTTPS on localhost. The same URL is loaded by the
        // web view and also fetched directly below.
        val page = "https://localhost:${TestAmApplication.server.port()}/web/roaming-guide"
        val main = mainScreen("3001234567")
        main.newFragmentWithArguments(18001, true, bundleOf("url" to page))

        // The route only starts WebViewActivity, so the activity is built by hand from the intent
        // nextActivity returns, letting the test drive it.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, nextActivity(main)).setup().get()
        val web = waitFor { find(activity, WebViewFragment::class.java) }!!.binding.webView
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Reading the page straight from the server confirms it serves the guide, because the
        // shadowed web view does not render content.
        assertTrue(URL(page).readText().contains("<h1>Roaming guide</h1>"))

        // The page's own link leads to its close page; the web view starts loading it.
        val client: WebViewClient = shadowOf(web).webViewClient
        // Resolving "closewebview" against the page replaces its last path segment:
        // .../web/roaming-guide becomes .../web/closewebview.
        client.onPageStarted(web, URL(URL(page), "closewebview").toString(), null)
        waitFor { activity.isFinishing.takeIf { it } }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
