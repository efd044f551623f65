package addon.sections

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only configuration data; it inherits the default, non-rendering renderView.
 */
class ConfigSection : BaseSection() {

    @b_2("configurations")
    val configurations: Configurations? = null

    data class Configurations(
        @b_2("backgroundDisabled")
        val backgroundDisabled: Boolean? = null
    )
}
