package com.alsabex.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which the SerializedName names map to.
 */
@Keep
data class RoamingCountryItem (
    /**
     * Country code
     */
    @SerializedName("code")
    val callingCode : String,

    /**
     * Country name
     */
    @SerializedName("country_name")
    val countryName : String,

    @SerializedName("top_country")
    val topCountry: Boolean
)
