/*
 * Holds no state of its own: the property reads and writes AnalyticsTracker.instrumentation
 * directly, so both names always see the same dispatcher.
 */
package m5

import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.PageInstrumentationDispatcher

/**
 * The page instrumentation dispatcher that the click-stream reports go through
 * (AnalyticsTracker.instrumentation).
 */
object PageInstrumentationSource {
    var dispatcher: PageInstrumentationDispatcher?
        get() = AnalyticsTracker.instrumentation
        set(value) {
            AnalyticsTracker.instrumentation = value
        }
}
