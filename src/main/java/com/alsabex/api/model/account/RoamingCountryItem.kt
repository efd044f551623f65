package com.alsabex.api.model.account

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops shrinking from renaming these fields, which the b_2 names map to.
 */
@Keep
data class RoamingCountryItem (
    /**
     * Country code
     */
    @b_2("code")
    val callingCode : String,

    /**
     * Country name
     */
    @b_2("country_name")
    val countryName : String,

    @b_2("top_country")
    val topCountry: Boolean
)
