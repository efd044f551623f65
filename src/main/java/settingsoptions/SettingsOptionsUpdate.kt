package settingsoptions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An app setting option to change (action "settings_options_update"), sent as is to
 * settings/option/set; locale is the device locale at the time of the change.
 */
data class SettingsOptionsUpdate(
    @SerializedName("app_type") val appType: String? = null,
    @SerializedName("option_id") val optionId: Any? = null,
    @SerializedName("value") val value: Any? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("locale") val locale: String? = null
) : Serializable
