package com.alsabex.api.model.common.actions

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The id reads from categoryId or, failing that, from articleId, so one field serves both types.
 */
data class Zendesk(
    @SerializedName(
        value = "categoryId",
        alternate = ["articleId"]
    )
    private var id: String? = null,

    @SerializedName("title")
    private var title: String? = null,

    @SerializedName("department")
    var department: String? = null,

    @SerializedName("type")
    var type: Type? = null
) : Serializable {
    enum class Type {
        @SerializedName("article")
        Article,
        @SerializedName("category")
        Category,
        @SerializedName("live_chat")
        LiveChat
    }

    // The id parsed as a number, or 0 when it is missing or not numeric.
    val idAsLong: Long
        get() {
            // A null id gives 0 without parsing.
            return id?.let { it.toLongOrNull() } ?: 0L
        }
}
