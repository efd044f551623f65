package com.alsabex.api.model.shop

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * Java-serializable so it can travel in an Intent or Bundle extra.
 */
data class StartNowLater(
    @b_2("title")
    val title: String,
    @b_2("activationDate")
    val activationDate: String,
    @b_2("enabled")
    val enabled: Boolean,
    @b_2("description")
    val description: String
): Serializable
