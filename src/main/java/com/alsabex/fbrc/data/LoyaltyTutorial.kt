/*
 * Maps one loyalty tutorial item from Gson: an image URL, a title key and an optional subtitle
 * key.
 */
package com.alsabex.fbrc.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyTutorial(

    @SerializedName("image")
    val lottieImgUrl: String,
    @SerializedName("title")
    val titleKey: String,
    @SerializedName("subtitle")
    val subtitleKey: String?,
):Serializable
