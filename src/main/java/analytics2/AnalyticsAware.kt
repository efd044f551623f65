/*
 * Contract for objects that may carry an optional Analytics payload.
 */
package analytics2

import com.alsabex.instrumentation.clevertap.model.Analytics

interface AnalyticsAware {
    val analytics: Analytics?
}
