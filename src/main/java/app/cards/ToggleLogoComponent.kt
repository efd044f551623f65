/*
 * Gson model of a toggle row that has a title, description, warning, logo and two boolean flags
 * under "data", with an optional Action at the top level.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ToggleLogoComponent(
) : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  @SerializedName("action")
  var action: Action? = null
    private set

  data class Data(
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("warning") val warning: String?,
    @SerializedName("isEnabled") val enabled: Boolean,
    @SerializedName("toggleEnabled") val toggleEnabled: Boolean,
    @SerializedName("loadFromLocal") val localDataKey: String?,
    @SerializedName("logo") val logo: String?
  )
}
