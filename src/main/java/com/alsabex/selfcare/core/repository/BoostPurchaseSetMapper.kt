/*
 * Maps a JSON object response from a boost purchase to a BoostPurchaseResult.
 */
package com.alsabex.selfcare.core.repository

import boost.BoostPurchaseResult
import org.json.JSONObject

internal object BoostPurchaseSetMapper : (JSONObject) -> BoostPurchaseResult {

    override fun invoke(json: JSONObject) = BoostPurchaseResult(json)
}
