/*
 * Models a loyalty booster campaign response parsed by Gson: a success flag, an optional list of
 * campaigns and a nullable request id.
 */
package com.alsabex.api.model.rewards

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyBoosterCampaignsRes (
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("response")
    val response: List<Campaigns>?,

    @SerializedName("requestId")
    val requestId: String?
        ) {
    /**
     * Only this nested class is Serializable, so a single campaign can be passed on through Java
     * serialization but the wrapper cannot. The metadata property holds free-form string pairs.
     */
    data class Campaigns(
        @SerializedName("campaignId")
        var campaignId: String,

        @SerializedName("name")
        var name: String,

        @SerializedName("description")
        var description: String,

        @SerializedName("limitReached")
        var limitReached: Boolean = false,

        @SerializedName("boosterCampaign")
        var boosterCampaign: Boolean = false,

        @SerializedName("points")
        var points: String,

        @SerializedName("event")
        var event: String? = null,

        @SerializedName("metadata")
        var metadata: Map<String, String>? = null
    ) : Serializable
}
