/*
 * Two nullable texts; the JSON key subtitle fills the property named description.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class SubtitleTile(@SerializedName("data") var data: SubtitleTile.Data) : TypedResponse() {

  data class Data(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val description: String?
  )
}
