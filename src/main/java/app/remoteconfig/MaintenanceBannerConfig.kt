/*
 * Exposes the maintenance_banner remote config entry as a nullable MaintenanceInfo.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod

interface MaintenanceBannerConfig {

  @get:UserCheckedMethod(key = "maintenance_banner")
  val maintenanceBanner: MaintenanceInfo?
}
