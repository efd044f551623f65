/*
 * Base for the card models, mapping the JSON type key into the mutable rawResponseType.
 */
package app.cards

import analytics2.AbstractAnalyticsAware
import com.google.gson.annotations.SerializedName

abstract class TypedResponse : AbstractAnalyticsAware() {
    @SerializedName("type")
    var rawResponseType: String? = null
}
