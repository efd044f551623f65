package app.remoteconfig

import com.google.gson.annotations.SerializedName as b_2

data class MaintenanceInfo(
  @b_2("enabled")
  private val enabled: Boolean,
  @b_2("image")
  val image: String? = null,
  @b_2("action_url")
  val actionUrl: String? = null
) {
  /**
   * Exposes the private enabled field.
   */
  val isEnabled: Boolean get() = enabled
}
