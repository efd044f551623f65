/*
 * Gson model of a description shown with a help block and a toggle. The help text and the toggle
 * each carry their own optional Action, and the toggle adds enabled and interactable flags.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ToggleHelpComponent(
) : TypedResponse() {

  @SerializedName("data")
  var data: Data? = null
    private set

  data class Data(
    @SerializedName("desc") val desc: String,
    @SerializedName("help") val help: Help,
    @SerializedName("toggle") val toggle: Toggle
  )

  data class Help(
    @SerializedName("helpText") val helpText: String,
    @SerializedName("action") val action: Action?
  )

  data class Toggle(
    @SerializedName("isEnabled") val enabled: Boolean,
    @SerializedName("isInteractable") val isInteractable: Boolean,
    @SerializedName("action") val action: Action?
  )

}
