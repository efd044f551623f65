/*
 * Gson-mapped multiline_acquisition entry with an enabled switch, two user id lists and the
 * new-line purchase URL; only the switch, through isEnabled(), and the URL are public.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class MultiLineInfo(
  @SerializedName("enabled")
  private val enabled: Boolean,
  @SerializedName("always_enabled_users")
  private val alwaysEnabledUsers: List<String>,
  @SerializedName("always_disabled_users")
  private val alwaysDisabledUsers: List<String>,
  @SerializedName("buy_new_line_url")
  val buyNewLineUrl: String
) {
  fun isEnabled() = enabled
}
