package app.remoteconfig

import tk.b_2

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
  fun isEnabled() = enabled
}
