/*
 * Holds a title, description, activation date string and enabled flag under JSON keys of the same
 * names, and is Serializable.
 */
package com.alsabex.api.model.shop

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StartNowLater(
    @SerializedName("title")
    val title: String,
    @SerializedName("activationDate")
    val activationDate: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("description")
    val description: String
): Serializable
