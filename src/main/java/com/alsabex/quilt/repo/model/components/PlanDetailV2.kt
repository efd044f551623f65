package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName as b_2

@Keep
class PlanDetailV2 : TypedResponse() {
    data class PlanDetailInfo(
        @b_2("enabled")
        var enabled: Boolean = false,

        @b_2("title")
        var title: String = "",

        @b_2("detail")
        var detail: String? = null,

        @b_2("subtitle")
        var subtitle: String? = null
    ) {
        /**
         * The output is labeled "Data(", not PlanDetailInfo, and it lists the same four fields in
         * declaration order.
         */
        override fun toString(): String =
            "Data(enabled=$enabled, title=$title, detail=$detail, subtitle=$subtitle)"
    }

    @b_2("data")
    var data: PlanDetailInfo? = null
}
