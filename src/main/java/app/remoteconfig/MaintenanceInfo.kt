/*
 * Gson-mapped maintenance banner entry: the enabled field stays private and is read only through
 * isEnabled, while image and actionUrl are nullable.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class MaintenanceInfo(
  @SerializedName("enabled")
  private val enabled: Boolean,
  @SerializedName("image")
  val image: String? = null,
  @SerializedName("action_url")
  val actionUrl: String? = null
) {
  val isEnabled: Boolean get() = enabled
}
