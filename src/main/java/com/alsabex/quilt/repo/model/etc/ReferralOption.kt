/*
 * Gson model for one referral share option: an icon URL, a title and an option id taken from a
 * fixed enum.
 */
package com.alsabex.quilt.repo.model.etc

import com.google.gson.annotations.SerializedName

data class ReferralOption(
    @SerializedName("icon_url") val icon_url: String,
    @SerializedName("option_id") val option_id: ReferralOptionItem,
    @SerializedName("title") val title: String
) {
    /**
     * Gson matches option_id values against constant names, and option repeats each name.
     */
    enum class ReferralOptionItem(val option: String) {
        LINE("LINE"),
        INSTAGRAM("INSTAGRAM"),
        WHATSAPP("WHATSAPP"),
        TELEGRAM("TELEGRAM"),
        FACEBOOK("FACEBOOK"),
        TWITTER("TWITTER"),
        EMAIL("EMAIL"),
        OTHER("OTHER"),
        SMS("SMS")
    }
}
