/*
 * Follows the FAQ path from the help tab. See all topics opens the category list, a category opens
 * its sections, a section's row leads to its articles in the same list, and an article's HTML is
 * loaded into a WebView. Each screen is reached by waiting for its fragment to appear. Every tap
 * goes through HelpScreens.tap, so each row is found by the text it shows.
 */
package com.alsabex.selfcare.help

import android.webkit.WebView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.help.HelpScreens.tap
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment
import com.alsabex.selfcare.v2.faq.view.SectionsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R

/** H2-H4: the FAQ path from the help tab: categories, a category's sections and their articles, one article. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class FaqTest {

    @Test
    fun userReadsAnArticleFromTheFaqCategories() {
        val main = mainScreen("3001234567")
        main.openDeepLink("circles://help", null, null)
        val help = waitFor { find(main, IntlHelpFragment::class.java) }!!
        tap(help.requireView(), "See all topics")

        val categories = waitFor { find(main, CategoriesFragment::class.java) }!!
        // Waits for a non-empty list so the assertions read bound rows and not an empty adapter.
        val shown = waitFor { texts(categories.list).takeIf { it.isNotEmpty() } }!!
        // A category whose sections hold no article is not offered.
        assertTrue(shown.containsAll(listOf("Plans and add-ons", "Bills and payments")))
        assertFalse("Roaming" in shown)

        tap(categories.list, "Plans and add-ons")
        val sections = waitFor { find(main, SectionsFragment::class.java) }!!
        val list = sections.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.faq_sec_list)
        // After the section title is tapped, the article row is looked for in this same list.
        tap(list, "Data")
        tap(list, "How do I check my data balance?")

        val article = waitFor { find(main, ArticleHtmlFragment::class.java) }!!
        val web = article.requireView().findViewById<WebView>(R.id.article_body_webview)
        // The article is loaded through loadDataWithBaseURL, and the shadow keeps the last data
        // passed, so the HTML can be read back.
        val html = waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data }!!
        assertTrue(html.contains("your remaining data is shown on the plan card"))
    }
}
