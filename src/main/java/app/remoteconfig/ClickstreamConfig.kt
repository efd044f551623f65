/*
 * Reads clickstream_v2_enabled both as a per-user enabled flag with checkUser = true and as the
 * ClickstreamV2Payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.ClickstreamV2Payload

interface ClickstreamConfig {
  @get:UserCheckedMethod(checkUser = true, key = "clickstream_v2_enabled")
  val isClickstreamV2Enabled: Boolean
  @get:UserCheckedMethod(key = "clickstream_v2_enabled")
  val clickstreamV2: ClickstreamV2Payload?
}
