package x5

import com.bumptech.glide.manager.a_2
import logging.Logger2

/**
 * The app's screen-event tracker. The events every screen shares ([common]) are sent in place by
 * their callers, logged under the "AnalyticsManagerCommon" tag.
 */
class AnalyticsManager private constructor() {
    val common = Common()

    class Common

    fun trackFAQArticleClicked(name: String?) {
        Logger2.tag("AnalyticsManagerCommon").log("trackFAQArticleClicked: name=$name")
        a_2.T("faqArticleClicked", "FAQ", "Article Clicked", name, 0)
    }

    fun trackBoost(title: String?) {
        Logger2.tag("AnalyticsManagerCommon").log("trackBoost: title=$title")
        a_2.T("boostClicked", "Boost", "Clicked", title, 0)
    }

    companion object {
        @JvmStatic
        val instance = AnalyticsManager()
    }
}
