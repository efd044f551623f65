/*
 * Gson model whose "data" holds a single title that defaults to null.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class TitleOnlyComponent() : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  data class Data(
    @SerializedName("title") val title: String? = null,
  )
}
