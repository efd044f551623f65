/*
 * Exposes the multiline_acquisition remote config entry as a nullable MultiLineInfo.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod

interface MultiLineConfig {
  @get:UserCheckedMethod(key = "multiline_acquisition")
  val multiLineAcquisition: MultiLineInfo?
}
