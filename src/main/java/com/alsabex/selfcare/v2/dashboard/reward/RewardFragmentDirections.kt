/*
 * Directions from the rewards screen for the Navigation component; its only action takes no
 * arguments, so an ActionOnlyNavDirections with the action id is enough.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pk.com.onic.R

/**
 * Navigation actions that start from the rewards screen.
 */
class RewardFragmentDirections private constructor() {
    companion object {
        /** Opens the add-promo-code screen. */
        fun actionGoToAddPromo(): NavDirections = ActionOnlyNavDirections(R.id.action_go_to_add_promo)
    }
}
