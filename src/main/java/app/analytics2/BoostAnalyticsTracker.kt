/*
 * Sends a boost event whose action depends on whether price is exactly 0.0, with the price
 * reported in hundredths as the event value.
 */
package app.analytics2

import app.analytics.EventTracker
import logging.Logger2

class BoostAnalyticsTracker : Analytics2 {
    fun trackBoost(price: Double, dataValue: Float, ecId: String?) {
        Logger2.tag("AnalyticsManagerCommon").log("trackBoost: price=$price, dataValue=$dataValue, ecId=$ecId")
        // toInt() truncates toward zero, so a price of 1.999 gives 199. dataValue is sent as the
        // label text.
        EventTracker.trackEvent("boostDataAdded", "Boost", if (price == 0.0) "Free Boost Data Added" else "Boost Data Added", dataValue.toString(), (price * 100).toInt())
    }
}
