/*
 * A status card that Gson fills from JSON. Its data holds a title, a status text with text and
 * background colors, and a description label and value. It also has a second label-value pair, a
 * link label and URL, and background and detail strings, and the card carries a nullable action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class StatusCard2 : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    /**
     * Every field is nullable except showSubDescription, a Boolean that sits beside the
     * sub-description label and value.
     */
    data class Data(
        @SerializedName("title")
        val title: String?,
        
        @SerializedName("status")
        val status: String?,
        
        @SerializedName("statusTextColor")
        val statusTextColor: String?,
        
        @SerializedName("backgroundStatusColor")
        val backgroundStatusColor: String?,
        
        @SerializedName("descriptionLabel")
        val descriptionLabel: String?,
        
        @SerializedName("descriptionValue")
        val descriptionValue: String?,
    
        @SerializedName("showSubDescription")
        val showSubDescription: Boolean,
    
        @SerializedName("subDescriptionLabel")
        val subDescriptionLabel: String?,
        
        @SerializedName("subDescriptionValue")
        val subDescriptionValue: String?,
        
        @SerializedName("linkLabel")
        val linkLabel: String?,
        
        @SerializedName("linkUrl")
        val linkUrl: String?,
        
        @SerializedName("background")
        val background: String?,

        @SerializedName("detail")
        val detail: String?
    )
}
