/*
 * Gson model of an image card whose "data" holds an optional title and "image_url". Its equals,
 * hashCode and toString are written by hand and look only at that one field.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class ElevatedImageComponent() : TypedResponse() {

  @SerializedName("data")
  var data: ImageData? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ElevatedImageComponent) return false

    if (data != other.data) return false

    return true
  }

  override fun hashCode(): Int {
    // Null data hashes to 0, which agrees with equals treating two components with null data as
    // equal.
    return data?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "TileElevatedCardImageComponent(data=$data)"
  }

  class ImageData {
    @SerializedName("title")
    var title: String? = null
      private set

    @SerializedName("image_url")
    var imageUrl: String? = null
      private set
  }
}
