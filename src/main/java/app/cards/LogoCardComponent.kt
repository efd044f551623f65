/*
 * Gson model of a logo card, with "data" holding an optional title and logo image and "action"
 * holding an optional Action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class LogoCardComponent(
) : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  @SerializedName("action")
  var action: Action? = null
    private set

  data class Data(
    @SerializedName("title") val title: String?,
    @SerializedName("logoImage") val logoImage: String?
  )
}
