/*
 * Exposes the loyalty_redemption_url remote config entry as a nullable LoyaltyRedemptionUrl
 * payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import remoteconfig.LoyaltyRedemptionUrl

interface LoyaltyRedemptionConfig {
  @get:UserCheckedMethod(key = "loyalty_redemption_url")
  val loyaltyRedemptionUrl: LoyaltyRedemptionUrl?
}
