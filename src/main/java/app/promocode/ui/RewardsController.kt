package app.promocode.ui

import app.api.RewardsApi

/**
 * Holds the rewards API but exposes no operations.
 */
class RewardsController(private val rewardsApi: RewardsApi) {

}
