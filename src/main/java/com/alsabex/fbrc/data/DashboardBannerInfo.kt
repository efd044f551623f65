/*
 * Wraps the Gson banner_list array of BannerList entries for dashboard banners.
 */
package com.alsabex.fbrc.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DashboardBannerInfo(
    @SerializedName("banner_list")
    val bannerList:List<BannerList>,
):Serializable
