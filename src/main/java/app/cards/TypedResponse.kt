package app.cards

import analytics2.AbstractAnalyticsAware
import com.google.gson.annotations.SerializedName as b_2

/**
 * Base for card payloads; the serialized "type" key lands in rawResponseType, null when absent.
 */
abstract class TypedResponse : AbstractAnalyticsAware() {
    @b_2("type")
    var rawResponseType: String? = null
}
