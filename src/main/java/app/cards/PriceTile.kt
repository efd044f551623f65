/*
 * Price card data: optional title, subtitle, description, price and validity texts, with price
 * held as a string, plus a non-null enabled flag.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class PriceTile(@SerializedName("data") var data: PriceTile.Data) : TypedResponse() {

  data class Data(
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("price") var price: String?,
    @SerializedName("validity") var validity: String?
  )
}
