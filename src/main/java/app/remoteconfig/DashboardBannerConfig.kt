/*
 * Exposes the dashboard_banner_list remote config entry as a nullable DashboardBannerInfo payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import com.alsabex.fbrc.data.DashboardBannerInfo

interface DashboardBannerConfig {
  @get:UserCheckedMethod(key = "dashboard_banner_list")
  val dashboardBannerList: DashboardBannerInfo?
}
