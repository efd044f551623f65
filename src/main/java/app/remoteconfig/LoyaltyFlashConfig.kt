/*
 * Exposes the loyalty_flash_info remote config entry as a nullable LoyaltyFlashInfo payload.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import com.alsabex.fbrc.data.LoyaltyFlashInfo

interface LoyaltyFlashConfig {
  @get:UserCheckedMethod(key = "loyalty_flash_info")
  val loyaltyFlashInfo: LoyaltyFlashInfo?
}
