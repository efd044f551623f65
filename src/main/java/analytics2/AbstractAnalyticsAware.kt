/*
 * Base for Gson models that carry an analytics block: Gson fills the analytics field from the JSON
 * key analytics, while Kotlin code outside the class can read it but not set it.
 */
package analytics2

import com.alsabex.instrumentation.clevertap.model.Analytics
import com.google.gson.annotations.SerializedName

abstract class AbstractAnalyticsAware: AnalyticsAware {
    @SerializedName("analytics")
    final override var analytics: Analytics? = null
        private set
}
