/*
 * Gson model of a titled list whose items each hold a description and an info string; "action" is
 * also parsed.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ListComponent(
) : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  @SerializedName("action")
  private var action: Action? = null

  data class Data(
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<Item>
  )

  data class Item(
    @SerializedName("description") val description: String,
    @SerializedName("info") val info: String
  )
}
