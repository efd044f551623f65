package app.remoteconfig

import com.google.gson.annotations.SerializedName as b_2

data class MultiLineInfo(
  @b_2("enabled")
  private val enabled: Boolean,
  @b_2("always_enabled_users")
  private val alwaysEnabledUsers: List<String>,
  @b_2("always_disabled_users")
  private val alwaysDisabledUsers: List<String>,
  @b_2("buy_new_line_url")
  val buyNewLineUrl: String
) {
  /**
   * Exposes only enabled; the user lists stay private.
   */
  fun isEnabled() = enabled
}
