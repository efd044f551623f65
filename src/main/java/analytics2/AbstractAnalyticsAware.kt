package analytics2

import com.alsabex.instrumentation.clevertap.model.Analytics
import com.google.gson.annotations.SerializedName as b_2

/**
 * Fixes analytics as serialized data that only this class can reassign.
 */
abstract class AbstractAnalyticsAware: AnalyticsAware {
    @b_2("analytics")
    final override var analytics: Analytics? = null
        private set
}
