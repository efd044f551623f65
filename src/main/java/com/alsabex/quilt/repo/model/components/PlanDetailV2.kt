/*
 * Gson model of a plan detail card whose data holds an enabled flag, a title, and optional detail
 * and subtitle text.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

@Keep
class PlanDetailV2 : TypedResponse() {
    data class PlanDetailInfo(
        @SerializedName("enabled")
        var enabled: Boolean = false,

        @SerializedName("title")
        var title: String = "",

        @SerializedName("detail")
        var detail: String? = null,

        @SerializedName("subtitle")
        var subtitle: String? = null
    ) {
        /**
         * Prints under the label Data rather than the class name; for example, enabled true and
         * title Plus give Data(enabled=true, title=Plus, detail=null, subtitle=null).
         */
        override fun toString(): String =
            "Data(enabled=$enabled, title=$title, detail=$detail, subtitle=$subtitle)"
    }

    @SerializedName("data")
    var data: PlanDetailInfo? = null
}
