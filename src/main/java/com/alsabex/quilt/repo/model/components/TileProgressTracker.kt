/*
 * Describes a challenge tile as Gson reads it: an optional data block with texts, images, a
 * progress number, a status and a reward, plus an optional action. Gson fills fields by
 * reflection, so a missing key leaves even non-null Kotlin types null.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import rewardbase.Reward
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TileProgressTracker : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("id") val challengeId: String,
        @SerializedName("tileImage") val tileImage: String?,
        @SerializedName("title") val title: String,
        @SerializedName("rewardImage") val rewardImage: String?,
        @SerializedName("rewardText") val rewardText: String?,
        @SerializedName("progressionText") val progressionText: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("progressionValue") val progressionValue: Int,
        @SerializedName("status") val status: Status,
        @SerializedName("reward") val reward: Reward?,
    )

    enum class Status {
        /**
         * CLAIMABLE maps to Unclaimed. A status string that matches no constant deserializes to
         * null.
         */
        @SerializedName("CLAIMED")
        Claimed,
        @SerializedName("CLAIMABLE")
        Unclaimed,
        @SerializedName("INPROGRESS")
        InProgress
    }
}
