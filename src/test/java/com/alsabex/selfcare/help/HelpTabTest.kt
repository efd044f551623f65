/*
 * Opens the help tab through its deep link and checks the rows of its list against the help
 * content from the application's server. It then follows two rows: a top question to its article,
 * and the troubleshooting row to the guide. RecyclerView binds only the rows in view, so the tests
 * scroll to the last position before looking for Troubleshooting, and back to the top before
 * tapping a question.
 */
package com.alsabex.selfcare.help

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment
import org.robolectric.Shadows.shadowOf
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.localization.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.alsabex.selfcare.help.HelpScreens.tap
import com.alsabex.selfcare.ui.fragment.TroubleshootingGuideFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** H1: a signed-in user opens Help, sees the help content the server computed for them and opens a top question. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class HelpTabTest {

    @Test
    fun signedInUserOpensTheHelpTab() {
        val main = mainScreen("3001234567")
        main.openDeepLink("circles://help", null, null)
        val help = waitFor { find(main, IntlHelpFragment::class.java) }!!
        val list = help.requireView().findViewById<RecyclerView>(R.id.rvHelpSettingsList)
        // Waits until Still need help? is among the bound texts before checking the other rows.
        val shown = waitFor { texts(list).takeIf { "Still need help?" in it } }!!
        assertTrue(shown.containsAll(listOf("Top questions", "How do I check my data balance?", "Browse topics",
            "Plans and add-ons", "See all topics", "Still need help?", "Contact us")))
        // Scrolling to the last position binds the final rows, where Troubleshooting is looked
        // for.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertTrue(waitFor { texts(list).takeIf { "Troubleshooting" in it } } != null)

        // A top question opens its article.
        list.scrollToPosition(0)
        // The question row is tapped after the scroll back to position 0 has bound it again.
        tap(list, "How do I check my data balance?")
        val article = waitFor { find(main, ArticleHtmlFragment::class.java) }!!
        val web = article.requireView().findViewById<WebView>(R.id.article_body_webview)
        // The article's HTML is read from the shadow's last loadDataWithBaseURL call.
        assertTrue(waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data }!!.contains("your remaining data is shown on the plan card"))
    }

    /** H9: the help tab's troubleshooting row opens the troubleshooting guide's steps. */
    @Test
    fun userOpensTheTroubleshootingGuide() {
        val main = mainScreen("3001234567")
        main.openDeepLink("circles://help", null, null)
        val help = waitFor { find(main, IntlHelpFragment::class.java) }!!
        val list = help.requireView().findViewById<RecyclerView>(R.id.rvHelpSettingsList)
        // The adapter fills only after the help content loads, so itemCount - 1 is a valid
        // position only once the count is above zero.
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        tap(list, "Troubleshooting")

        val guide = waitFor { find(main, TroubleshootingGuideFragment::class.java) }!!
        val steps = guide.requireView().findViewById<RecyclerView>(R.id.rvNetworkHelp)
        // The expected first step comes from the localized strings, so the check follows the app's
        // current language.
        val first = getString("report_data_fragment_basic_troubleshooting_option12")
        assertTrue(waitFor { texts(steps).takeIf { first in it } } != null)
        // The guide binds exactly five steps.
        assertEquals(5, steps.adapter!!.itemCount)
    }
}
