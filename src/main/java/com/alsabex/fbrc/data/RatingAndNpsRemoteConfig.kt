/*
 * Declares a getter for the rating and NPS config under the key in_app_review_and_nps_config.
 */
package com.alsabex.fbrc.data

import androidx.annotation.Keep
import app.api.annotations.UserCheckedMethod

@Keep
interface RatingAndNpsRemoteConfig {

    @UserCheckedMethod(key = "in_app_review_and_nps_config")
    fun getRatingAndNpsConfig(): RatingAndNPSInfo
}
