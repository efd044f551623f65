/*
 * Holds one nullable, mutable SubscriptionCutOff, which stays null until assigned.
 */
package app.dialog2

import com.alsabex.api.model.subscription.SubscriptionCutOff

class SubscriptionCutOffHolder {
  var cutOff: SubscriptionCutOff? = null
}
