/*
 * Models a banner card parsed from JSON: a nullable data block carries title, description, image,
 * date and badge strings, an optional message and an optional Button, next to a top-level Action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class BannerCard : TypedResponse() {
    @SerializedName("data") var data: Data? = null
    @SerializedName("action") var action: Action? = null

    data class Data(
        @SerializedName("title") var title: String,
        @SerializedName("description") var description: String,
        @SerializedName("image") var image: String,
        @SerializedName("date") var date: String,
        @SerializedName("badge_url") var badgeUrl: String,
        @SerializedName("message") var message: String?,
        @SerializedName("button") var button: Button?
    )

    /**
     * The button itself is optional in Data, but when present its action is declared non-null.
     */
    data class Button(
        @SerializedName("title") var title: String,
        @SerializedName("action") var action: Action
    )
}
