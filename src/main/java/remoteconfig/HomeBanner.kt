/*
 * Gson wrapper mapping home_banner_list to a nullable list of HomeBannerData.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class HomeBanner(
    @SerializedName("home_banner_list")
    val homeBannerData: List<HomeBannerData>? = null
)
