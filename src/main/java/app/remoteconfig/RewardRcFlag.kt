/*
 * Exposes reward_RC as a boolean flag checked per user.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod

interface RewardRcFlag {
  @get:UserCheckedMethod(checkUser = true, key = "reward_RC")
  val isRewardRcEnabled: Boolean
}
