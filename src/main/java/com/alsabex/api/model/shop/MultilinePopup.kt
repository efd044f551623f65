/*
 * Gson-mapped, Java-serializable holder of line details, a title and ctaName; every field is
 * optional and defaults to null.
 */
package com.alsabex.api.model.shop

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MultilinePopup(
    @SerializedName("TelcoLineDetails") val telcoLineDetails: TelcoLineDetails? = null,
    @SerializedName("title") val title: String? = null,
    val ctaName: String? = null) : Serializable
