/*
 * Models a detail card read by Gson: display fields sit under "data", and a separate top-level
 * "action" rides beside them.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TelcoDetail : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null
        private set

    @SerializedName("action")
    var action: Action? = null
        private set

    /**
     * Only image is non-null in the constructor; every other field may be absent and then stays
     * null.
     */
    data class Data(
        @SerializedName("image")
        var image: String,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("titleImage")
        var imageTitle: String? = null,

        @SerializedName("subtitle")
        var subtitle: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("alertType")
        var alertType: AlertType? = null
    ) {
        /**
         * Gson matches "medium" and "high" through the serialized names; any other string becomes
         * null.
         */
        enum class AlertType {
            @SerializedName("medium")
            MEDIUM,

            @SerializedName("high")
            HIGH
        }
    }
}
