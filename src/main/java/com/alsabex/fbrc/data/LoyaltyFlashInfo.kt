/*
 * Wraps the Gson loyalty_tutorial array of LoyaltyTutorial items and is Java-serializable.
 */
package com.alsabex.fbrc.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyFlashInfo(
    @SerializedName("loyalty_tutorial")
    val loyaltyTutorialItems: List<LoyaltyTutorial>,
) : Serializable
