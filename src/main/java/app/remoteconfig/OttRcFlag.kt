/*
 * Exposes OTT_RC as a boolean flag checked per user.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod

interface OttRcFlag {
  @get:UserCheckedMethod(checkUser = true, key = "OTT_RC")
  val isOttRcEnabled: Boolean
}
