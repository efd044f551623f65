/*
 * Extracts the url field of a JSON object as the promo redirect.
 */
package com.alsabex.selfcare.core.repository

import org.json.JSONObject

internal object PromoRedirectUrlMapper : (JSONObject) -> String {

    override fun invoke(json: JSONObject): String = json.optString("url")
}
