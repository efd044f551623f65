/*
 * Hands the array to BoostAddonListParser when constructed and keeps the list it returns as
 * addons.
 */
package boost

import com.alsabex.api.model.account.BoostAddonModel
import org.json.JSONArray
import response.BoostAddonListParser

/**
 * The top-up add-ons (GET account/addon/topup/all/get), as BoostAddonListParser reads them; null
 * where an element of the array is not an object.
 */
class BoostAddonList(json: JSONArray) {
    val addons: List<BoostAddonModel?> = BoostAddonListParser(json).boostAddons
}
