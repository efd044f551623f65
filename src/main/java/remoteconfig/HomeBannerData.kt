/*
 * Gson model of one home banner, holding only its image URL.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class HomeBannerData(
    @SerializedName("image")
    val imageUrl: String? = null
)
