/*
 * Combines an overall switch, the review and NPS sections, both nullable, and a popup delay whose
 * declared default is 8000.
 */
package com.alsabex.fbrc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatingAndNPSInfo(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("review")
    val ratingInfo: RatingInfo?,
    @SerializedName("nps")
    val npsInfo: NpsInfo?,
    @SerializedName("popupDisplayDelay")
    val popupDisplayDelay: Long = 8000L
)
