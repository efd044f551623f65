/*
 * Exposes the home_banner remote config entry as a nullable HomeBanner.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.HomeBanner

interface HomeBannerConfig {
  @get:UserCheckedMethod(key = "home_banner")
  val homeBanner: HomeBanner?
}
