/*
 * Holds one banner entry mapped by Gson: an image URL, a user list and an action, all of them
 * nullable.
 */
package com.alsabex.fbrc.data

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerList(

    @SerializedName("image")
    val lottieImgUrl: String?,
    @SerializedName("users")
    val users: List<String>?,
    @SerializedName("action")
    val action:Action? = null

):Serializable
