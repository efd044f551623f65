/*
 * Gson model of a SIM navigation card: data with leading and trailing icons and a description,
 * plus an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * SIM navigation card
 */
class SimNavCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * The JSON key leadingIcon fills simIcon, and trailingIcon fills navIcon.
     */
    data class Data(
        @SerializedName("leadingIcon") var simIcon: String,
        @SerializedName("trailingIcon") var navIcon: String,
        @SerializedName("description") var description: String
    )
}
