/*
 * Gson model for a card: "data" holds an optional title, description and logo image, and "action"
 * holds an optional Action; both stay null when the JSON omits them.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ActionCardComponent(
) : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  @SerializedName("action")
  var action: Action? = null
    private set

  data class Data(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("logoImage") val logoImage: String?
  )

}
