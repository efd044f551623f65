/*
 * Gson model of a promo card: data with title, detail, logo, icon and background strings, plus an
 * optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Card with title, detail, logo, icon and background image
 */
class PromoCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * Each field defaults to an empty string when its key is absent, but an explicit JSON null
     * still yields null.
     */
    data class Data(
        @SerializedName("title") val title: String? = "",
        @SerializedName("detail") val detail: String? = "",
        @SerializedName("logo") val logo: String? = "",
        @SerializedName("icon") val icon: String? = "",
        @SerializedName("background") val background: String? = ""
    )
}
