/*
 * Gson model of a labeled card: data with logo, title, description, label and icon strings, all
 * nullable, plus an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Labeled card with action
 */
class LabeledCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * The JSON key icon fills iconUrl, and desc holds the description text.
     */
    data class Data(
        @SerializedName("logo") var logo: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("label") var label: String? = null,
        @SerializedName("icon") var iconUrl: String? = null
    )
}
