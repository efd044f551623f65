/*
 * Gson settings for a bot rating prompt and its support contacts; the property initializers run in
 * the implicit no-argument constructor, so a key missing from the JSON keeps its value here.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

class BotRatingConfig {
    @SerializedName("bot_display_name")
    val botDisplayName: String? = null

    @SerializedName("question")
    val question: String? = null

    /**
     * Stays false when the key is missing, though the nullable type still lets an explicit JSON
     * null through.
     */
    @SerializedName("enabled")
    val enabled: Boolean? = false

    /**
     * Stays 4 when the key is missing; unlike the other keys, this JSON key is camelCase.
     */
    @SerializedName("minimumRequiredAgentResponsesForRatingUI")
    val minimumRequiredAgentResponsesForRatingUI: Int? = 4

    @SerializedName("support_email")
    val supportEmail: String? = null

    @SerializedName("support_phone")
    val supportPhone: String? = null

    @SerializedName("retry_limit")
    val retryLimit: Int? = null

    @SerializedName("sync_enabled")
    val syncEnabled: Boolean? = null
}
