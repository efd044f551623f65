/*
 * Label card data: a non-null title with optional detail, label title and a color kept as a
 * string.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class LabelTile(@SerializedName("data") var data: LabelTile.Data) : TypedResponse() {

  data class Data(
    @SerializedName("title") var title: String,
    @SerializedName("detail") var detail: String?,
    @SerializedName("labelTitle") var labelTitle: String?,
    @SerializedName("color") var color: String?
  )
}
