/*
 * Contract for a receiver of Analytics events, one call per event.
 */
package analytics.viewmodel

import com.alsabex.instrumentation.clevertap.model.Analytics

interface AnalyticsListener {
    fun onEvent(event: Analytics)
}
