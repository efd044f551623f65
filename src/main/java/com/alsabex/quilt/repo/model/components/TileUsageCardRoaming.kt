/*
 * Gson model for a roaming usage tile. The "data" object holds a details button, optional plan
 * texts and a list of Usage entries. Each Usage nests its own info icon, tab, optional unlimited
 * block and optional list of progress bars, and each progress bar carries a usage label.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TileUsageCardRoaming : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    /**
     * Gson fills Data without running its constructor, so a missing "usages" or "detailsButton"
     * key leaves null in a property typed non-null.
     */
    data class Data(
        @SerializedName("detailsButton")
        val detailsButton: DetailsButton,
        @SerializedName("planTitle")
        val planTitle: String?,
        @SerializedName("planDesc")
        val planDesc: String?,
        @SerializedName("usages")
        val usages: List<Usage>
    ) {

        data class DetailsButton(
            @SerializedName("action")
            val action: Action,
            @SerializedName("title")
            val title: String
        )
        /**
         * percentage is a primitive Int and reads 0 when absent; progressBars, unlimited, infoIcon
         * and button may be null, while iconUrl, layoutType and tab are typed non-null but stay
         * unchecked by Gson.
         */
        data class Usage(
            @SerializedName("backgroundUrl")
            val backgroundUrl: String?,
            @SerializedName("button")
            val button: Action.Button?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("rollover")
            val rollover: String?,
            @SerializedName("infoIcon")
            val infoIcon: InfoIcon?,
            @SerializedName("iconUrl")
            val iconUrl: String,
            @SerializedName("layoutType")
            val layoutType: String,
            @SerializedName("percentage")
            val percentage: Int,
            @SerializedName("progressBars")
            val progressBars: List<ProgressBars>?,
            @SerializedName("tab")
            val tab: Tab,
            @SerializedName("unlimited")
            val unlimited: Unlimited?,
        ) {
            /**
             * This InfoIcon is its own type, separate from the TileUsageCard one that InfoTileCard
             * uses.
             */
            data class InfoIcon(
                @SerializedName("iconUrl")
                val iconUrl: String,
                @SerializedName("action")
                val action: Action
            )
            @Keep
            data class ProgressBars(
                @SerializedName("iconUrl")
                val iconUrl: String,
                @SerializedName("description")
                val description: String,
                @SerializedName("usageLabel")
                val usageLabel: UsageLabel,
                @SerializedName("progress")
                val progress: Int
            ) {
                /**
                 * Kept for the same reason as ProgressBars, since Gson reaches it through the
                 * usageLabel field.
                 */
                @Keep
                data class UsageLabel(
                    @SerializedName("usageText")
                    val usageText: String,
                    @SerializedName("allowanceText")
                    val allowanceText: String
                )
            }
            data class Tab(
                @SerializedName("iconUrl")
                val iconUrl: String,
                @SerializedName("title")
                val title: String
            )
            data class Unlimited(
                @SerializedName("description")
                val description: String?,
                @SerializedName("iconUrl")
                val iconUrl: String
            )
        }
    }
}
