/*
 * Maps a JSON array response to a BoostAddonList via its constructor.
 */
package com.alsabex.selfcare.core.repository

import boost.BoostAddonList
import org.json.JSONArray

internal object BoostAddonGetMapper : (JSONArray) -> BoostAddonList {

    override fun invoke(json: JSONArray) = BoostAddonList(json)
}
