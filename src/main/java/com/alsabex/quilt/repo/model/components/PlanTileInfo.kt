/*
 * Models a plan tile whose title, subtitle, image URL and optional button are read by Gson from
 * the response's "data" object.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class PlanTileInfo : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null
        /**
         * Gson fills this by reflection; callers can only read it, and get null when "data" is
         * missing.
         */
        private set

    @Keep
    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String,

        @SerializedName("imageUrl")
        val imageUrl: String,

        @SerializedName("button")
        val button: Action.Button?
    )
}
