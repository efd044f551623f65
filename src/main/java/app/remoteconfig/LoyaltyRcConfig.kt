/*
 * Reads loyalty_RC both as its LoyaltyData payload and as a per-user enabled flag with checkUser =
 * true.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.LoyaltyData

interface LoyaltyRcConfig {

  @get:UserCheckedMethod(key = "loyalty_RC")
  val loyaltyRc: LoyaltyData?
  @get:UserCheckedMethod(checkUser = true, key = "loyalty_RC")
  val isLoyaltyRcEnabled: Boolean
}
