/*
 * Gson model that reads a title and a color, both as strings, from the "data" object.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class ColorTitleComponent(
) : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  data class Data(
    @SerializedName("color") val color: String,
    @SerializedName("title") val title: String
  )
}
