/*
 * Gson targeting settings: an enabled flag, false when missing, plus optional lists of user
 * strings that are always enabled or always disabled.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

class UserTargetingConfig{
    @SerializedName("enabled")
    val enabled: Boolean = false

    @SerializedName("always_enabled_users")
    val alwaysEnabledUsers: List<String>? = null

    @SerializedName("always_disabled_users")
    val alwaysDisabledUsers: List<String>? = null




}
