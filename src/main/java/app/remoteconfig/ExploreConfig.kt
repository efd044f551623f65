/*
 * Reads explore_data both as its ExploreData payload and as a per-user enabled flag with checkUser
 * = true.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import com.alsabex.fbrc.data.ExploreData

interface ExploreConfig {
  @get:UserCheckedMethod(key = "explore_data")
  val exploreData: ExploreData?
  @get:UserCheckedMethod(checkUser = true, key = "explore_data")
  val isExploreDataEnabled: Boolean
}
