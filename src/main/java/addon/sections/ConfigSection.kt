/*
 * Section variant with an optional configurations object; its single backgroundDisabled flag stays
 * null when the JSON omits it.
 */
package addon.sections

import com.google.gson.annotations.SerializedName

class ConfigSection : BaseSection() {

    @SerializedName("configurations")
    val configurations: Configurations? = null

    data class Configurations(
        @SerializedName("backgroundDisabled")
        val backgroundDisabled: Boolean? = null
    )
}
