/*
 * Exposes onetime_payment_polling_timeout as a nullable PaymentPolingConfig payload for one-time
 * payment polling.
 */
package app.remoteconfig

import app.api.annotations.UserCheckedMethod
import com.alsabex.fbrc.data.PaymentPolingConfig

interface PaymentPollingTimeoutConfig {
  @get:UserCheckedMethod(key = "onetime_payment_polling_timeout")
  val paymentPollingTimeout: PaymentPolingConfig?
}
