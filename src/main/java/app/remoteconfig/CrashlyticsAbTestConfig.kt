/*
 * Exposes crashlytics_a_b_test as a boolean flag checked per user.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod

interface CrashlyticsAbTestConfig {
  @get:UserCheckedMethod(checkUser = true, key = "crashlytics_a_b_test")
  val isCrashlyticsAbTest: Boolean
}
