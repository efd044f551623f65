/*
 * Ties each rating choice to a fixed event name, and logEvent passes that name to
 * ClevertapUtils.send with no event properties, so ratings 1 and 2 share one event.
 */
package com.alsabex.selfcare.v2.survey.rating

import com.alsabex.instrumentation.clevertap.ClevertapUtils

/**
 * The rating the user picked on the in-app rating sheet, as the event sent for it.
 */
enum class AppRating(val eventName: String) {
    APP_RATING_1_2("app_rating_1_2"),
    APP_RATING_3("app_rating_3"),
    APP_RATING_4("app_rating_4"),
    APP_RATING_5("app_rating_5")
}

/**
 * Sends rating events to the event trackers.
 */
object Analytics {
    fun logEvent(event: AppRating) = ClevertapUtils.send(event.eventName, null)
}
