package com.alsabex.api.model.common.actions

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The id reads from categoryId or, failing that, from articleId, so one field serves both types.
 */
data class Zendesk(
    @b_2(
        value = "categoryId",
        alternate = ["articleId"]
    )
    private var id: String? = null,

    @b_2("title")
    private var title: String? = null,

    @b_2("department")
    var department: String? = null,

    @b_2("type")
    var type: Type? = null
) : Serializable {
    enum class Type {
        @b_2("article")
        Article,
        @b_2("category")
        Category,
        @b_2("live_chat")
        LiveChat
    }

    // The id parsed as a number, or 0 when it is missing or not numeric.
    val idAsLong: Long
        get() {
            // A null id gives 0 without parsing.
            return id?.let { it.toLongOrNull() } ?: 0L
        }
}
