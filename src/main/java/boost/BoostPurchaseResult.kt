/*
 * optInt and optString never throw: a missing code reads 0 and a missing url reads as an empty
 * string.
 */
package boost

import org.json.JSONObject

/**
 * Answer of a top-up purchase (POST account/topup/update/set): the backend's code and the
 * provider page to pay on, empty when there is none.
 */
class BoostPurchaseResult(json: JSONObject) {
    val code: Int = json.optInt("code")
    val redirectUrl: String = json.optString("url")
}
