/*
 * Models a tile that carries an optional title and logo, both read by Gson from the response's
 * "data" object.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TileIconTitle : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null
        private set

    @Keep
    data class Data(
        @SerializedName("title")
        val title: String?,

        @SerializedName("logo")
        val logo: String?
    ) : Serializable
}
