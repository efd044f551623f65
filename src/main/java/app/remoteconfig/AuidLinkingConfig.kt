/*
 * Exposes the auid_linking remote config entry as a nullable redirect config.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.AuidRedirectConfig

interface AuidLinkingConfig {
  @get:UserCheckedMethod(key = "auid_linking")
  val auidLinking: AuidRedirectConfig?
}
