/*
 * Reads app_update_info twice: as a per-user enabled flag with checkUser = true, and as the
 * AppForceUpdate payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.AppForceUpdate

interface AppUpdateConfig {

  @get:UserCheckedMethod(checkUser = true, key = "app_update_info")
  val isAppUpdateEnabled: Boolean
  @get:UserCheckedMethod(key = "app_update_info")
  val appUpdateInfo: AppForceUpdate?
}
