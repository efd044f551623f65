package language.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to false; label and locale have no default and are required.
 */
data class LanguageDto (
    @b_2("default")
    var isDefault: Boolean = false,

    @b_2("enabled")
    var isEnabled: Boolean = false,

    @b_2("label")
    var label: String,

    @b_2("locale")
    var locale: String,
)
