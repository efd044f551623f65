/*
 * Request body holding one promo code, which Gson serializes under the key promoCode.
 */
package promo.model

import com.google.gson.annotations.SerializedName

data class RemoveClaimPromoCode(@SerializedName("promoCode") private val promoCode:String)
