package com.alsabex.fbrc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
interface RatingAndNpsRemoteConfig {

    /**
     * This key names the remote config entry parsed into RatingAndNPSInfo.
     */
    @JsonKey("in_app_review_and_nps_config")
    fun getRatingAndNpsConfig(): RatingAndNPSInfo
}
