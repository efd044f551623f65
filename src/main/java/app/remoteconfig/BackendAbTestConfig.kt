/*
 * Reads backend_ab_test both as a per-user enabled flag with checkUser = true and as its
 * AbTestPayload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.AbTestPayload

interface BackendAbTestConfig {
  @get:UserCheckedMethod(checkUser = true, key = "backend_ab_test")
  val isBackendAbTestEnabled: Boolean
  @get:UserCheckedMethod(key = "backend_ab_test")
  val backendAbTest: AbTestPayload?
}
