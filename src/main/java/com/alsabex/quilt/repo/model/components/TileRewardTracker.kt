/*
 * Describes a reward tile as Gson reads it: an optional data block with a title, status, reward
 * image and progress, plus an optional action.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TileRewardTracker : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title") val title: String,
        @SerializedName("status") val status: Status?,
        @SerializedName("rewardImage") val rewardImage: String?,
        @SerializedName("progressionText") val progressionText: String?,
        @SerializedName("progressionValue") val progressionValue: Int
    )

    enum class Status {
        @SerializedName("CLAIMED")
        Claimed,

        @SerializedName("CLAIMABLE")
        Unclaimed,

        @SerializedName("INPROGRESS")
        InProgress
    }
}
