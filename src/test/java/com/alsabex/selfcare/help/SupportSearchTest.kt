/*
 * Searches help from the help tab and opens a result. The search entry opens
 * SupportSearchFragment, and typing a query lists the matching article titles under the results
 * container. Tapping one loads its HTML into the article WebView. The Support SDK's hosted service
 * URL is set to the application's server port before anything starts, so the SDK's search requests
 * are answered by that server.
 */
package com.alsabex.selfcare.help

import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.help.HelpScreens.tap
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R
import zendesk.core.Zendesk

/** H5: the user searches help from the help tab and opens a hit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class SupportSearchTest {

    @Test
    fun userSearchesHelpAndOpensAnArticle() {
        // The hosted help center the Support SDK asks answers at the stand-in server.
        Zendesk.hostedServiceUrl = "https://localhost:${TestAmApplication.server.port()}"
        val main = mainScreen("3001234567")
        main.openDeepLink("circles://help", null, null)
        val help = waitFor { find(main, IntlHelpFragment::class.java) }!!
        // The help screen's search entry is found by its text, search.
        tap(help.requireView(), "search")

        val search = waitFor { find(main, SupportSearchFragment::class.java) }!!
        // Setting the text starts the search; the results arrive asynchronously.
        search.requireView().findViewById<EditText>(R.id.support_search_bar).setText("bill")
        val results = search.requireView().findViewById<FrameLayout>(R.id.search_list_container)
        // The wait stops at the first non-empty read, so both titles must be bound in this order
        // by then.
        assertEquals(listOf("How do I pay my bill?", "When is my bill due?"),
            waitFor { texts(results).takeIf { it.isNotEmpty() } })

        tap(results, "When is my bill due?")
        val article = waitFor { find(main, ArticleHtmlFragment::class.java) }!!
        val web = article.requireView().findViewById<WebView>(R.id.article_body_webview)
        // The opened article's HTML must hold the text of the due-date answer.
        assertTrue(waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data }!!.contains("due 14 days after it is issued"))
    }
}
