package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class ManageTile : TypedResponse() {

    /**
     * The string fields default to "" rather than null, so an instance built without arguments
     * still has non-null description, id, image and title.
     */
    data class Data(
        @b_2("description") var description: String = "",
        @b_2("id") var id: String = "",
        @b_2("image") var image: String = "",
        @b_2("secondaryDescription") var secondaryDescription: String? = null,
        @b_2("secondaryDescriptionType") var secondaryDescriptionType: DescriptionType? = null,
        @b_2("markerImage") var markerImage: String? = null,
        @b_2("title") var title: String = ""
    ) {

        /**
         * Only LINK and ACTIVE carry keys here; there is no INACTIVE value.
         */
        enum class DescriptionType {
            @b_2("link")
            LINK,

            @b_2("active")
            ACTIVE
        }
    }

    @b_2("data")
    var data: Data? = null

    @b_2("action")
    var action: Action? = null
}
