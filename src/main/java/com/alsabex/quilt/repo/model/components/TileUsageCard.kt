/*
 * Describes a usage card as Gson reads it: a plan title and description, an optional details
 * button and a list of usages. Each usage carries its icon, a layout type string, a percentage,
 * optional progress bars, a tab and optional unlimited info. LayoutType turns the layout names
 * into strings through toString.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TileUsageCard : TypedResponse() {

    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("detailsButton") val detailsButton: DetailsButton?,
        @SerializedName("planTitle") val planTitle: String?,
        @SerializedName("planDesc") val planDesc: String?,
        @SerializedName("usages") val usages: List<Usage>
    ) {

        data class DetailsButton(
            @SerializedName("action") val action: Action,
            @SerializedName("title") val title: String
        )

        data class Usage(
            @SerializedName("backgroundUrl") val backgroundUrl: String?,
            @SerializedName("button") val button: Action.Button?,
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("rollover") val rollover: String?,
            @SerializedName("infoIcon") val infoIcon: InfoIcon?,
            @SerializedName("iconUrl") val iconUrl: String,
            @SerializedName("layoutType") val layoutType: String,
            @SerializedName("percentage") val percentage: Int,
            @SerializedName("progressBars") val progressBars: List<ProgressBars>?,
            @SerializedName("tab") val tab: Tab,
            @SerializedName("unlimited") val unlimited: Unlimited?
        ) {

            data class InfoIcon(
                @SerializedName("iconUrl") val iconUrl: String,
                @SerializedName("action") val action: Action
            )

            @Keep
            data class ProgressBars(
                @SerializedName("iconUrl") val iconUrl: String,
                @SerializedName("description") val description: String,
                @SerializedName("usageLabel") val usageLabel: UsageLabel,
                @SerializedName("progress") val progress: Int
            ) {
                @Keep
                data class UsageLabel(
                    @SerializedName("usageText") val usageText: String,
                    @SerializedName("allowanceText") val allowanceText: String
                )
            }

            data class Tab(
                @SerializedName("iconUrl") val iconUrl: String,
                @SerializedName("title") val title: String
            )

            data class Unlimited(
                @SerializedName("description") val description: String?,
                @SerializedName("iconUrl") val iconUrl: String
            )
        }
    }

    enum class LayoutType {
        GAUGE,
        OVERLAY,
        /**
         * Overrides toString so this constant renders as progressBarList, while GAUGE and OVERLAY
         * render as their own names.
         */
        PROGRESS_BARS {
            override fun toString(): String = "progressBarList"
        }
    }
}
