/*
 * Image card data: title and description have non-null types, while imageUrl may be null.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class ImageTile(@SerializedName("data") var data: ImageTile.Data) : TypedResponse() {

  data class Data(
    @SerializedName("title") var title: String,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("description") var description: String
  )
}
