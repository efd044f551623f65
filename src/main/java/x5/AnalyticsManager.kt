/*
 * Holds one shared tracker. Each method logs the call under one tag, then forwards a fixed event
 * name, category and action to EventTracker, with the caller's label and a value of 0.
 */
package x5

import app.analytics.EventTracker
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
        EventTracker.trackEvent("faqArticleClicked", "FAQ", "Article Clicked", name, 0)
    }

    fun trackBoost(title: String?) {
        Logger2.tag("AnalyticsManagerCommon").log("trackBoost: title=$title")
        EventTracker.trackEvent("boostClicked", "Boost", "Clicked", title, 0)
    }

    companion object {
        @JvmStatic
        val instance = AnalyticsManager()
    }
}
